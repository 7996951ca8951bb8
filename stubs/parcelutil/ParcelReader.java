// Stand-in for Google Play services' parcel reader: reads back what ParcelWriter wrote.
package parcelutil;

import android.os.Parcel;

public final class ParcelReader {

    /** Reads the object's length and returns the position where its fields end. */
    public static int objectEnd(Parcel parcel) {
        int length = parcel.readInt();
        return parcel.dataPosition() + length;
    }
}
