/*
 * Parcelable key/value pair of two strings, written as numbered fields between a header start and
 * finish.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.BaseParcelable;
import parcelutil.ParcelWriter;

public final class KeyValueParcel extends BaseParcelable {

    /**
     * Android uses this creator to rebuild instances read from a Parcel.
     */
    public static final Parcelable.Creator<KeyValueParcel> CREATOR = new KeyValueCreator();

    private final String key;

    private final String value;

    public KeyValueParcel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The start position is returned here and given back to finishHeader, so both fields end
        // up inside the header.
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.key, false);
        ParcelWriter.writeString(dest, 2, this.value, false);
        ParcelWriter.finishHeader(dest, start);
    }
}
