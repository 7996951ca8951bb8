package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parcelutil.ParcelWriter;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    private static byte[] bytes(KeyValueParcel value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    @Test
    public void keyValueRoundTrips() {
        KeyValueParcel original = new KeyValueParcel("theme", "dark");
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertArrayEquals(bytes(original), bytes(KeyValueParcel.CREATOR.createFromParcel(parcel)));
    }

    @Test
    public void labeledCountRoundTripsAndSkipsUnknownFields() {
        Parcel parcel = Parcel.obtain();
        new LabeledCountParcel("wins", 7).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LabeledCountParcel copy = LabeledCountParcel.CREATOR.createFromParcel(parcel);
        assertEquals("wins", copy.getLabel());
        assertEquals(7, copy.getCount());

        // A newer writer's extra field (id 9) between the known ones is passed over.
        Parcel newer = Parcel.obtain();
        int start = ParcelWriter.beginHeader(newer);
        ParcelWriter.writeInt(newer, 2, 3);
        ParcelWriter.writeString(newer, 9, "extra", false);
        ParcelWriter.writeString(newer, 1, "losses", false);
        ParcelWriter.finishHeader(newer, start);
        newer.setDataPosition(0);
        copy = LabeledCountParcel.CREATOR.createFromParcel(newer);
        assertEquals("losses", copy.getLabel());
        assertEquals(3, copy.getCount());
    }
}
