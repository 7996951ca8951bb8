/*
 * Tests PackageMetadata and CollectionFactory under Robolectric. getGmsVersion reads an int from
 * an installed package's metadata through the shadowed PackageManager. CollectionFactory builds
 * maps from key and value arrays and sets from varargs, and the results checked here reject
 * changes.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    @Test
    public void gmsVersionComesFromThePackagesMetaData() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putInt("com.google.android.gms.version", 12451000);
        // Installs the package in Robolectric's package manager so that the lookup can find it.
        shadowOf(context.getPackageManager()).installPackage(info);
        assertEquals(12451000, PackageMetadata.getGmsVersion(context, "com.google.android.gms"));
        // A package that is not installed gives -1 rather than an exception.
        assertEquals(-1, PackageMetadata.getGmsVersion(context, "not.installed"));
    }

    @Test
    public void mapFromArraysChecksLengthsAndSizes() {
        // Key and value arrays of unequal length are rejected.
        assertThrows(IllegalArgumentException.class,
                () -> CollectionFactory.mapFromArrays(new Object[] {"a"}, new Object[0]));
        assertEquals(Collections.emptyMap(), CollectionFactory.mapFromArrays(new Object[0], new Object[0]));
        assertEquals(Map.of("a", 1), CollectionFactory.mapFromArrays(new Object[] {"a"}, new Object[] {1}));
        // Compared with Map.of, which checks entries only, so order does not matter.
        Map three = CollectionFactory.mapFromArrays(new Object[] {"a", "b", "c"}, new Object[] {1, 2, 3});
        assertEquals(Map.of("a", 1, "b", 2, "c", 3), three);
        // The three-entry map is read-only.
        assertThrows(UnsupportedOperationException.class, () -> three.put("d", 4));
    }

    @Test
    public void setFromArrayCoversEverySize() {
        // Each size from none to five is checked against Set.of, which compares by content.
        assertEquals(Set.of(), CollectionFactory.setFromArray());
        assertEquals(Set.of(1), CollectionFactory.setFromArray(1));
        assertEquals(Set.of(1, 2), CollectionFactory.setFromArray(1, 2));
        assertEquals(Set.of(1, 2, 3), CollectionFactory.setFromArray(1, 2, 3));
        assertEquals(Set.of(1, 2, 3, 4), CollectionFactory.setFromArray(1, 2, 3, 4));
        Set five = CollectionFactory.setFromArray(1, 2, 3, 4, 5);
        assertEquals(Set.of(1, 2, 3, 4, 5), five);
        // The five-element set rejects adds.
        assertThrows(UnsupportedOperationException.class, () -> five.add(6));
    }
}
