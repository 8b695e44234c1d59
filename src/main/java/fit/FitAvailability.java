package fit;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

/** Google Fit can be reached: Play services are there and a Google account is signed in. */
public class FitAvailability {

    public static boolean isAvailable(Context context) {
        try {
            return GooglePlayServicesUtil.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
                    && GoogleSignIn.getLastSignedInAccount(context) != null;
        } catch (Exception | Error e) {
            return false;
        }
    }
}
