/*
 * Opens links from one shared instance and steers them to a single package when Google Play
 * services reports itself usable. The public URL and package constants are decoded once, when the
 * class loads.
 */
package app.workout2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import im.StringDecoder;

public class IntentHelper {
    private static IntentHelper instance;
    public static final String marketPackage = StringDecoder.decode("", "");
    public static final String primaryUrl = StringDecoder.decode("",
            "");
    public static final String secondaryUrl = StringDecoder.decode("", "");
    public static final String tertiaryUrl = StringDecoder.decode("",
            "");
    public static final String fallbackUrl = StringDecoder.decode("",
            "");

    public static synchronized IntentHelper getInstance() {
        if (instance == null) {
            instance = new IntentHelper();
        }
        return instance;
    }

    private IntentHelper() {

    }

    public void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.setData(Uri.parse(url));
            // NEW_TASK lets this start an activity from a Context that is not an Activity, such as
            // the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When Play services is usable, the intent targets marketPackage only; otherwise any
            // app that handles the action and URL may open it. Only ActivityNotFoundException is
            // caught, so a missing handler means a printed trace and no launch.
            if (isGooglePlayServicesAvailable(context)) {
                intent.setPackage(marketPackage);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only for ConnectionResult.SUCCESS; any other status or any exception gives false.
     */
    public boolean isGooglePlayServicesAvailable(Context context) {
        try {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            if (status == ConnectionResult.SUCCESS) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
