package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.ParcelReader;

public class KeyValueCreator implements Parcelable.Creator<KeyValueParcel> {

    @Override
    public KeyValueParcel createFromParcel(Parcel source) {
        // Fields are found by id, so their order does not matter and an absent one keeps its default.
        int end = ParcelReader.objectEnd(source);
        String key = null;
        String value = null;
        while (source.dataPosition() < end) {
            switch (source.readInt()) {
                case 1:
                    key = source.readString();
                    break;
                case 2:
                    value = source.readString();
                    break;
            }
        }
        return new KeyValueParcel(key, value);
    }

    @Override
    public KeyValueParcel[] newArray(int size) {
        return new KeyValueParcel[size];
    }
}
