package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelReader;

public class KeyValueCreator implements Parcelable.Creator<KeyValueParcel> {

    @Override
    public KeyValueParcel createFromParcel(Parcel source) {
        // Fields are found by id, so their order does not matter and unknown ids are skipped.
        int end = ParcelReader.validateObjectHeader(source);
        String key = null;
        String value = null;
        while (source.dataPosition() < end) {
            int header = ParcelReader.readHeader(source);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    key = ParcelReader.createString(source, header);
                    break;
                case 2:
                    value = ParcelReader.createString(source, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(source, header);
            }
        }
        return new KeyValueParcel(key, value);
    }

    @Override
    public KeyValueParcel[] newArray(int size) {
        return new KeyValueParcel[size];
    }
}
