/*
 * Round-trips parcelable values through an Android Parcel and back through their CREATOR. Each
 * test writes the value, rewinds the parcel to position zero and then reads a copy. The rewind is
 * needed because writing leaves the position at the end, where a read would find nothing.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * Marshals a value into a fresh parcel and returns its bytes, so the null-key test can compare
     * the original and the copy byte for byte without getters or equals.
     */
    private static byte[] bytes(KeyValueParcel value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    @Test
    public void keyValueWithANullKeyRoundTrips() {
        KeyValueParcel original = new KeyValueParcel(null, "dark");
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertArrayEquals(bytes(original), bytes(KeyValueParcel.CREATOR.createFromParcel(parcel)));
    }

    @Test
    public void labeledCountRoundTrips() {
        Parcel parcel = Parcel.obtain();
        new LabeledCountParcel("wins", 7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LabeledCountParcel copy = LabeledCountParcel.CREATOR.createFromParcel(parcel);
        assertEquals("wins", copy.getLabel());
        assertEquals(7, copy.getCount());
    }
}
