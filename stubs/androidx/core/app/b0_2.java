// Stand-in for a build-tool-made null-check helper (Objects.requireNonNull backport).
package androidx.core.app;

import java.util.Objects;

public class b0_2 {
    public static void a(Object object) {
        Objects.requireNonNull(object);
    }
}
