package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AdsHelper {

    /**
     * Opens the store listing of the activity's own package, where the player can rate the game.
     */
    public static void openStoreListing(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
