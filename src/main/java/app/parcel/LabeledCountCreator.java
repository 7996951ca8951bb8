package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelReader;

public class LabeledCountCreator implements Parcelable.Creator<LabeledCountParcel> {

    @Override
    public LabeledCountParcel createFromParcel(Parcel source) {
        // Fields are found by id, so their order does not matter and an absent one keeps its default.
        int end = ParcelReader.objectEnd(source);
        String label = null;
        int count = 0;
        while (source.dataPosition() < end) {
            switch (source.readInt()) {
                case 1:
                    label = source.readString();
                    break;
                case 2:
                    count = source.readInt();
                    break;
            }
        }
        return new LabeledCountParcel(label, count);
    }

    @Override
    public LabeledCountParcel[] newArray(int size) {
        return new LabeledCountParcel[size];
    }
}
