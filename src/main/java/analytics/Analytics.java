package analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;

import app.workout2.CodeLabels;

/**
 * Analytics of the app: the user's gender as a user property, a few events, and the asset
 * access used by the exercise images.
 */
public class Analytics {
    private static final String PREFS = "analytics";
    private static Analytics instance;

    private boolean male = true;
    private String frameConfig = "";

    private Analytics() {
    }

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Analytics setMale(boolean male) {
        this.male = male;
        return this;
    }

    public Analytics setFemale(boolean female) {
        this.male = !female;
        return this;
    }

    /** Saves the gender property. */
    public void commit(Activity activity) {
        if (activity != null) {
            prefs(activity).edit().putString("gender", male ? "male" : "female").apply();
        }
    }

    /** Saves the gender property and logs the change. */
    public void send(Activity activity) {
        commit(activity);
        if (activity != null) {
            CodeLabels.logAndNotify(activity, "user_gender", male ? "male" : "female");
        }
    }

    /** Name of the frame set the exercise images use ("" for the default set). */
    public String getFrameConfig() {
        return frameConfig;
    }

    /**
     * Opens an image or data file of the assets; null when it cannot be opened.
     */
    public InputStream openStream(Context context, String path) {
        if (context == null || path == null) {
            return null;
        }
        try {
            return context.getAssets().open(path.replace("file:///android_asset/", ""));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void setDiscountShown(Context context, boolean shown) {
        if (context != null) {
            prefs(context).edit().putBoolean("discount_shown", shown).apply();
        }
    }

    public static void logQuit(Context context, int workoutId, int actionIndex) {
        if (context != null) {
            CodeLabels.logAndNotify(context, "exe_quit", workoutId + "_" + (actionIndex + 1));
        }
    }

    public static void logSearchClick(Context context, String name) {
        if (context != null) {
            CodeLabels.logAndNotify(context, "dis_search_click", name);
        }
    }
}
