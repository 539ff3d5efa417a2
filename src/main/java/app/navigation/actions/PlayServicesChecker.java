/*
 * Checks on CREATE and RESUME that Google Play services are available. A success is cached in a
 * static flag, so later checks are skipped in every instance for the rest of the process. While
 * they are unavailable, it asks the library to make them available, except on one excluded
 * manufacturer.
 */
package app.navigation.actions;

import android.app.Activity;
import android.os.Build;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import app.market.LifecycleEvent;
import app.behavior.LifecycleBehavior;

public class PlayServicesChecker implements LifecycleBehavior {

    private Activity activity;
    /**
     * Static and set only to the last result: a failed check leaves it false, so the next CREATE
     * or RESUME checks again.
     */
    private static boolean playServicesChecked;

    public PlayServicesChecker(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLifecycleEvent(LifecycleEvent event) {

        switch (event) {
            case CREATE:
            case RESUME:

                if(!playServicesChecked) {

                    final int check = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity);
                    playServicesChecked = check == ConnectionResult.SUCCESS;
                }

                // Compared to Build.MANUFACTURER case-insensitively; on that manufacturer no
                // resolution prompt is requested even when services are missing.
                if(!playServicesChecked && !Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")) {
                    GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(activity);
                }
                break;
        }
    }

}
