/*
 * Holds one process-wide set of profile values (unit system, birth year, height, weights, activity
 * level, step goal, hour range, selections) and several lists of string-keyed maps, all in static
 * fields. The single INSTANCE exposes them through plain getters and setters, so every caller
 * reads and writes the same state with no copying. reset puts every scalar back to its declared
 * default and empties each list in place. The defaults appear twice, once in the field
 * initializers and once in reset, and the two must be changed together.
 */
package app.rates;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import runtime.NullChecks;

import util.MathUtils;

public final class ProfileState {

    /**
     * This is the only instance, since the constructor is private, but the data itself lives in
     * the static fields rather than in this object.
     */
    public static final ProfileState INSTANCE = new ProfileState();

    private ProfileState() {}

    /**
     * Starts false and reset sets it back to false; within this class only setLoaded changes it.
     */
    private static boolean loaded = false;

    private static int unitSystem = 2;
    /**
     * -1 is the starting value here and for lastIndex, minValue, maxValue, startHour, endHour,
     * selectedRecord and selectedDay, and reset restores -1 for each of them.
     */
    private static int selectedIndex = -1;
    private static int lastIndex = -1;
    /**
     * Final and without a setter, so this one list object lives for the whole process. Callers
     * change it only through the reference from getHistory, and reset empties it with clear.
     */
    private static final ArrayList<Integer> history = new ArrayList<>();
    private static int pageIndex = 1;
    private static List<HashMap<String, Object>> entries = new ArrayList<>();
    private static int birthYear = 1995;
    private static int minValue = -1;
    private static int maxValue = -1;
    private static float heightCm = 165f;
    /**
     * The default weight goes through MathUtils.round with 1 as the second argument, and reset
     * repeats the same call for both weights, so a change here needs the same change there.
     */
    private static float weightKg = (float) MathUtils.round(65.0, 1);
    private static float targetWeightKg = (float) MathUtils.round(65.0, 1);
    private static int activityLevel = 0;
    private static int goalSteps = 0;
    private static int tickCount = 0;
    private static List<HashMap<String, Object>> dayLog = new ArrayList<>();
    private static List<HashMap<String, Object>> weekLog = new ArrayList<>();

    private static int startHour = -1;
    private static int endHour = -1;
    private static List<HashMap<String, Object>> records = new ArrayList<>();
    private static int selectedRecord = -1;
    private static int selectedDay = -1;
    private static ArrayList<Integer> marks = new ArrayList<>();

    public final int getSelectedRecord() {
        return selectedRecord;
    }

    public final void setSelectedRecord(int v) {
        selectedRecord = v;
    }

    /**
     * Returns the live list, not a copy, so anything the caller adds goes straight into the shared
     * state and is wiped by the next reset.
     */
    public final List<HashMap<String, Object>> getRecords() {
        return records;
    }

    /**
     * The argument goes through NullChecks.checkNotNullParameter before it replaces the field.
     * After the swap, reset clears the new list, while any reference a caller still holds to the
     * old list keeps its contents.
     */
    public final void setRecords(List<HashMap<String, Object>> list) {
        NullChecks.checkNotNullParameter(list, "<set-?>");
        records = list;
    }

    public final int getLastIndex() {
        return lastIndex;
    }

    public final void setLastIndex(int v) {
        lastIndex = v;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final void setPageIndex(int v) {
        pageIndex = v;
    }

    public final int getBirthYear() {
        return birthYear;
    }

    public final void setBirthYear(int v) {
        birthYear = v;
    }

    public final int getGoalSteps() {
        return goalSteps;
    }

    public final void setGoalSteps(int v) {
        goalSteps = v;
    }

    public final int getStartHour() {
        return startHour;
    }

    public final void setStartHour(int v) {
        startHour = v;
    }

    public final int getEndHour() {
        return endHour;
    }

    public final void setEndHour(int v) {
        endHour = v;
    }

    public final float getHeightCm() {
        return heightCm;
    }

    public final void setHeightCm(float v) {
        heightCm = v;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setSelectedIndex(int v) {
        selectedIndex = v;
    }

    public final ArrayList<Integer> getHistory() {
        return history;
    }

    public final int getUnitSystem() {
        return unitSystem;
    }

    public final void setUnitSystem(int v) {
        unitSystem = v;
    }

    public final int getTickCount() {
        return tickCount;
    }

    public final void setTickCount(int v) {
        tickCount = v;
    }

    public final int getMinValue() {
        return minValue;
    }

    public final void setMinValue(int v) {
        minValue = v;
    }

    public final int getMaxValue() {
        return maxValue;
    }

    public final void setMaxValue(int v) {
        maxValue = v;
    }

    public final int getActivityLevel() {
        return activityLevel;
    }

    public final void setActivityLevel(int v) {
        activityLevel = v;
    }

    public final float getWeightKg() {
        return weightKg;
    }

    public final void setWeightKg(float v) {
        weightKg = v;
    }

    public final float getTargetWeightKg() {
        return targetWeightKg;
    }

    public final void setTargetWeightKg(float v) {
        targetWeightKg = v;
    }

    public final List<HashMap<String, Object>> getEntries() {
        return entries;
    }

    public final void setEntries(List<HashMap<String, Object>> list) {
        NullChecks.checkNotNullParameter(list, "<set-?>");
        entries = list;
    }

    public final List<HashMap<String, Object>> getDayLog() {
        return dayLog;
    }

    public final void setDayLog(List<HashMap<String, Object>> list) {
        NullChecks.checkNotNullParameter(list, "<set-?>");
        dayLog = list;
    }

    public final int getSelectedDay() {
        return selectedDay;
    }

    public final void setSelectedDay(int v) {
        selectedDay = v;
    }

    public final ArrayList<Integer> getMarks() {
        return marks;
    }

    /**
     * Unlike history, marks is not final, so it can be swapped for another list under the same
     * check as the other list setters.
     */
    public final void setMarks(ArrayList<Integer> list) {
        NullChecks.checkNotNullParameter(list, "<set-?>");
        marks = list;
    }

    public final List<HashMap<String, Object>> getWeekLog() {
        return weekLog;
    }

    public final void setWeekLog(List<HashMap<String, Object>> list) {
        NullChecks.checkNotNullParameter(list, "<set-?>");
        weekLog = list;
    }

    public final boolean isLoaded() {
        return loaded;
    }

    public final void setLoaded(boolean v) {
        loaded = v;
    }

    /**
     * Lists are emptied with clear rather than reassigned, so references already handed out by the
     * getters also see empty lists. Scalars return to their initializer values, including the
     * rounded 65.0 weights and the -1 markers.
     */
    public final void reset() {
        loaded = false;
        unitSystem = 2;
        selectedIndex = -1;
        lastIndex = -1;
        history.clear();
        pageIndex = 1;
        entries.clear();
        birthYear = 1995;
        minValue = -1;
        maxValue = -1;
        heightCm = 165f;
        weightKg = (float) MathUtils.round(65.0, 1);
        targetWeightKg = (float) MathUtils.round(65.0, 1);
        activityLevel = 0;
        goalSteps = 0;
        tickCount = 0;
        dayLog.clear();
        weekLog.clear();
        startHour = -1;
        endHour = -1;
        records.clear();
        selectedRecord = -1;
        selectedDay = -1;
        marks.clear();
    }
}
