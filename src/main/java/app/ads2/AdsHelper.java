package app.ads2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AdsHelper {

    /**
     * Opens the store listing of the activity's own package, where the player can rate the game.
     * Does nothing without an activity.
     */
    public static void registerActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
