/*
 * One lazily created instance, reached through getInstance or its alias getConfig, holds public
 * mutable fields that screens read and assign directly. Only creating the instance is
 * synchronized; reads and writes of the fields are not guarded.
 */
package app.rates;

import com.google.gson.avo.ActionFrames;
import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.training.Counters;

/**
 * In-memory state shared by the screens of one app run: caches and the flags the screens set for
 * each other. Nothing here is saved.
 */
public class AppConfig {
    /**
     * Stays null until the first getInstance call creates it.
     */
    private static AppConfig instance;

    /** Reminders are set as exact alarms. */
    public boolean useAlarm = true;
    /** Reminders are also set as scheduled jobs. */
    public boolean useJob = false;

    /**
     * All collections start empty rather than null, so readers can iterate them without a check.
     */
    public HashMap<String, Counters> progressMap = new HashMap<>();
    public Map<Integer, ActionFrames> actionFramesMap = new HashMap<>();
    public Map<Integer, Object> genderCache = new HashMap<>();
    public Map<String, Object> cache = new HashMap<>();
    public List<Object> cachedItems = new ArrayList<>();
    public List<Object> pendingItems = new ArrayList<>();
    /**
     * Starts at -1 until a screen assigns it.
     */
    public int userGender = -1;
    public boolean proUnlocked = false;
    public String configValue = "";
    public boolean useFirstType = false;
    public int pageIndex = -1;
    public int ratingState = 0;
    public boolean profileChanged = false;
    public boolean hasNewHistory = false;
    public String sampleText = "";

    /**
     * Unlike the list below it, workoutVo starts null until a screen sets it.
     */
    public WorkoutVo workoutVo;
    public ArrayList<ActionListVo> actionList = new ArrayList<>();

    public boolean trackingReady = false;
    public boolean reminderPending = false;
    public boolean reminderPaused = false;
    public boolean splashPending = false;
    public boolean running = false;
    public boolean countingActive = false;
    public boolean exitRequested = false;
    public boolean showingAd = false;
    public boolean isForeground = false;
    public boolean adShown = false;
    public boolean rateShown = false;

    public boolean showFirebaseLogs = false;
    public boolean buildEnabled = false;
    public boolean buildHelperEnabled = false;
    public boolean checkDescriptionEnabled = false;

    private AppConfig() {
    }

    /**
     * Synchronized so that two threads calling at once cannot each create a separate instance.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * Returns the same single instance as getInstance.
     */
    public static AppConfig getConfig() {
        return getInstance();
    }
}
