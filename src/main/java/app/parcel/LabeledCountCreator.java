package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelReader;

public class LabeledCountCreator implements Parcelable.Creator<LabeledCountParcel> {

    @Override
    public LabeledCountParcel createFromParcel(Parcel source) {
        // Fields are found by id, so their order does not matter and unknown ids are skipped.
        int end = ParcelReader.validateObjectHeader(source);
        String label = null;
        int count = 0;
        while (source.dataPosition() < end) {
            int header = ParcelReader.readHeader(source);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    label = ParcelReader.createString(source, header);
                    break;
                case 2:
                    count = ParcelReader.readInt(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
            }
        }
        return new LabeledCountParcel(label, count);
    }

    @Override
    public LabeledCountParcel[] newArray(int size) {
        return new LabeledCountParcel[size];
    }
}
