/*
 * Parcelable pair of a string label and an int count. Both are written as numbered fields, 1 and
 * 2, inside a header that writeToParcel opens and closes.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.BaseParcelable;
import parcelutil.ParcelWriter;

public final class LabeledCountParcel extends BaseParcelable {

    /**
     * Android uses this creator to rebuild instances when reading from a Parcel.
     */
    public static final Parcelable.Creator<LabeledCountParcel> CREATOR = new LabeledCountCreator();

    private final String label;

    private final int count;

    public LabeledCountParcel(String label, int count) {
        this.label = label;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // beginHeader returns the position that finishHeader needs to close the block, so the two
        // calls must stay paired around the field writes.
        int start = ParcelWriter.beginHeader(dest);
        ParcelWriter.writeString(dest, 1, this.label, false);
        ParcelWriter.writeInt(dest, 2, this.count);
        ParcelWriter.finishHeader(dest, start);
    }
}
