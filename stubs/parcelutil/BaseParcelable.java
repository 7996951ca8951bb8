// Stand-in for Google Play services' AbstractSafeParcelable.
package parcelutil;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
