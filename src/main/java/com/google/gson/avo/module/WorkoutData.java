/*
 * Carries one workout's display and lock data between the explore screens as a plain bean of
 * getters and setters with no logic of its own. String fields start as empty strings and lists
 * start empty, but the setters store whatever they are given, null included. The class is
 * Serializable, so it can be written out by Java serialization, but the click handler is transient
 * and does not survive that round trip.
 */
package com.google.gson.avo.module;

import android.app.Activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One workout of the explore screens: its id, texts, images, length (times, in seconds), the
 * exercise count of each day (sportsDataList), the collections it belongs to and how it is locked.
 */
public class WorkoutData implements Serializable {

    /** What tapping the workout does instead of opening it, when set. */
    public interface ClickTag {
        void handleClick(Activity activity);
    }

    private long id;
    private int day;
    private String name = "";
    private String shortContent = "";
    private String coverImage = "";
    private String modImage = "";
    private String icon = "";
    /**
     * Has no default: it stays null until setIconbgColor is called, so readers must check for
     * null.
     */
    private int[] iconbgColor;
    /**
     * Workout length in seconds; it stays 0 until it is set.
     */
    private int times;
    private int videoLockType;
    private int iapLockType;
    private int partid;
    private int categoryId;
    private int levelType;
    private String levelString = "";
    private String fromPageInfo = "";
    /**
     * Ids of the workout collections that list this workout. setWorkoutListIds replaces the whole
     * list and may leave it null.
     */
    private List<Long> workoutListIds = new ArrayList<>();
    /**
     * Holds one entry per day, and each entry is that day's exercise count; setSportsDataList
     * replaces the whole list.
     */
    private List<Integer> sportsDataList = new ArrayList<>();
    /**
     * Java serialization skips this transient field, so a copy that is read back returns null from
     * getTag.
     */
    private transient ClickTag tag;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortContent() {
        return shortContent;
    }

    public void setShortContent(String shortContent) {
        this.shortContent = shortContent;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getModImage() {
        return modImage;
    }

    public void setModImage(String modImage) {
        this.modImage = modImage;
    }

    public String getIcon() {
        return icon;
    }

    public int[] getIconbgColor() {
        return iconbgColor;
    }

    public void setIconbgColor(int[] iconbgColor) {
        this.iconbgColor = iconbgColor;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setVideoLockType(int videoLockType) {
        this.videoLockType = videoLockType;
    }

    public void setIapLockType(int iapLockType) {
        this.iapLockType = iapLockType;
    }

    public void setPartid(int partid) {
        this.partid = partid;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setLevelType(int levelType) {
        this.levelType = levelType;
    }

    public String getLevelString() {
        return levelString;
    }

    public void setLevelString(String levelString) {
        this.levelString = levelString;
    }

    public void setFromPageInfo(String fromPageInfo) {
        this.fromPageInfo = fromPageInfo;
    }

    public List<Long> getWorkoutListIds() {
        return workoutListIds;
    }

    public void setWorkoutListIds(List<Long> workoutListIds) {
        this.workoutListIds = workoutListIds;
    }

    public List<Integer> getSportsDataList() {
        return sportsDataList;
    }

    public void setSportsDataList(List<Integer> sportsDataList) {
        this.sportsDataList = sportsDataList;
    }

    /**
     * Returns null unless a handler was stored on this same instance.
     */
    public ClickTag getTag() {
        return tag;
    }
}
