// Stand-in for the Google Mobile Ads SDK's AdSize: c() is the anchored adaptive banner size (50 dp high).
package u1;

import android.content.Context;

public class f_2 {
    final int heightPx;

    f_2(int heightPx) {
        this.heightPx = heightPx;
    }

    public static f_2 c(Context context, int width) {
        return new f_2(Math.round(50 * context.getResources().getDisplayMetrics().density));
    }
}
