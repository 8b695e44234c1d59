/*
 * Static helpers around Google Sign-In with a Drive scope. They start the sign-in intent under
 * request code 1006, read its result, test whether a usable session exists, sign out while
 * clearing saved state, and show the profile picture. isSignedIn gates most of these helpers and
 * requires a preference flag, a cached account and the Drive scope all at once. The profile
 * picture is cached in preferences as Base64 PNG text. loadProfileImage reads that cache first and
 * otherwise downloads the account photo on a worker thread, caching it before showing it on the UI
 * thread.
 */
package drivesync;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;

import java.io.IOException;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.views.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import common.PrefsUtil;
import app.workout2.SafeLogger;
import events.SignInStateEvent;
import im.StringDecoder;
import app.workout4.AppPreferences;

public class GoogleSignInHelper {
    /**
     * The scope that isSignedIn requires the cached account to hold.
     */
    private static Scope DRIVE_SCOPE = new Scope(StringDecoder.decode("", ""));

    /** Returns the currently signed-in user's display name, or empty string if not signed in. */
    public static String getDisplayName(Context context) {
        if (!isSignedIn(context)) return "";
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        // isSignedIn has just confirmed that a cached account exists, so account is non-null here.
        String name = account.getDisplayName();
        return TextUtils.isEmpty(name) ? "" : name;
    }

    /** Returns the currently signed-in user's email, or empty string if not signed in. */
    public static String getEmail(Context context) {
        if (!isSignedIn(context)) return "";
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);
        String email = account.getEmail();
        return TextUtils.isEmpty(email) ? "" : email;
    }

    /**
     * Starts the Google sign-in flow with the extra scope requested.
     */
    public static void startSignIn(Activity activity) {
        // Requests email, profile and one extra scope on top of the default options. The result
        // arrives in the activity's onActivityResult with code 1006, the code that isSignInRequest
        // and handleSignInResult test for.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .requestProfile()
                .requestScopes(new Scope(StringDecoder.decode("", "")))
                .build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, gso).getSignInIntent(), 1006);
        // Passing 0 for both animations turns off the transition when the sign-in screen opens.
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Whether the request code belongs to the sign-in flow.
     */
    public static boolean isSignInRequest(int requestCode) {
        return requestCode == 1006;
    }

    /**
     * Check sign-in state and handle result. Returns true if user signed in successfully.
     */
    public static boolean handleSignInResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 1006) {
            return false;
        }
        try {
            // getResult throws ApiException when sign-in fails, and that or any other throwable
            // yields false. Success also requires a non-empty display name, so an account without
            // one counts as not signed in.
            GoogleSignInAccount signedInAccount = GoogleSignIn.getSignedInAccountFromIntent(data)
                    .getResult(ApiException.class);
            return !TextUtils.isEmpty(signedInAccount.getDisplayName());
        } catch (Throwable ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /** Check if the app is still signed into Google. */
    public static boolean isSignedIn(Context context) {
        GoogleSignInAccount cachedAccount = GoogleSignIn.getLastSignedInAccount(context);
        // All four conditions must hold, so a stored flag without a cached account that has the
        // Drive scope is not treated as signed in.
        return context != null
                && AppPreferences.getBoolean(context, StringDecoder.decode("", ""), false)
                && cachedAccount != null
                && GoogleSignIn.hasPermissions(cachedAccount, DRIVE_SCOPE);
    }

    /** Sign out user and clear local data */
    public static void signOut(Context context) {
        if (context == null) return;
        try {
            GoogleSignIn.getClient(context,
                    new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile()
                            .requestScopes(new Scope(StringDecoder.decode("", ""))).build())
                    .signOut();
        } catch (Exception e) {
            SafeLogger.getInstance().printError(e);
        }
        // clear saved state
        AppPreferences.putLong(context, StringDecoder.decode("", ""), 0L);
        AppPreferences.putBoolean(context, StringDecoder.decode("", ""), false);
        PrefsUtil.putString(context, StringDecoder.decode("", ""), "");
        EventBus.getDefault().post(new SignInStateEvent(false));
    }

    static void cacheProfileImage(Context context, Bitmap bitmap) {
        saveProfileImage(context, bitmap);
    }

    private static void saveProfileImage(Context context, Bitmap bitmap) {
        // A null or recycled bitmap leaves the stored value unchanged.
        if (bitmap == null || bitmap.isRecycled()) return;

        // Convert bitmap to base64
        java.io.ByteArrayOutputStream byteArrayOutputStream = new java.io.ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        String encoded = android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(), android.util.Base64.DEFAULT);
        // Text over 2,000,000 Base64 characters, roughly 1.5 MB of PNG, is compressed again at
        // quality 50. If it is still that long, an empty string is stored in its place.
        if (encoded.length() > 2000000) {
            // retry at lower quality, drop the image if still too large
            byteArrayOutputStream = new java.io.ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);
            encoded = android.util.Base64.encodeToString(byteArrayOutputStream.toByteArray(), android.util.Base64.DEFAULT);
            if(encoded.length() > 2000000){
                encoded = "";
            }
        }

        PrefsUtil.putString(context, StringDecoder.decode("", ""), encoded);
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When not signed in, the view gets the default profile drawable. Otherwise a non-empty cached
     * string is decoded and set directly, without runOnUiThread, so that path relies on the caller
     * being on the UI thread. Without a photo URL the view gets the account-circle drawable; with
     * one, the photo is downloaded on a new thread.
     */
    public static void loadProfileImage(final Activity activity, final CircleImageView imageView) {
        if (!isSignedIn(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageResource(R.drawable.ic_profile);
                }
            });
            return;
        }

        // Try to load from cache first
        String encoded = PrefsUtil.getString(activity, StringDecoder.decode("", ""), "");
        if (!TextUtils.isEmpty(encoded)) {
            byte[] decodedString = android.util.Base64.decode(encoded, android.util.Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not an image, and in that case the
            // view is given a null bitmap.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            imageView.setImageBitmap(decodedByte);
            return;
        }

        // load from account
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(activity);
        // The account is non-null because isSignedIn passed above.
        Uri photoUri = account.getPhotoUrl();

        if (photoUri == null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imageView.setImageResource(R.drawable.ic_account_circle);
                }
            });
            return;
        }

        new Thread(new Runnable() {
            public void run() {
                java.io.InputStream in = null;
                try {
                    java.net.URL photoUrl = new java.net.URL(photoUri.toString());
                    java.net.HttpURLConnection conn = (java.net.HttpURLConnection) photoUrl.openConnection();
                    // Waits up to 10 s to connect and up to 30 s for each read.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(30000);
                    conn.setRequestProperty(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    int responseCode = conn.getResponseCode();
                    // Any response other than 200 caches nothing and leaves the view as it is.
                    if (responseCode == java.net.HttpURLConnection.HTTP_OK) {
                        in = conn.getInputStream();

                        // decodeStream returns null for data it cannot decode. saveProfileImage
                        // then stores nothing, and the view is given the null bitmap.
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        GoogleSignInHelper.cacheProfileImage(activity, bitmap);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                    }
                    conn.disconnect();
                } catch (Throwable ex) {
                    // Any failure in the request, decoding or caching falls back to the
                    // account-circle drawable on the UI thread.
                    ex.printStackTrace();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageResource(R.drawable.ic_account_circle);
                        }
                    });
                } finally {
                    try {
                        // Closed in finally so that the stream is released on both the success and
                        // the failure paths.
                        if (in != null) in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }
}
