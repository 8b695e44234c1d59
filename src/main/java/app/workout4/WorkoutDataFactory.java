/*
 * Builds fixed WorkoutData entries for two routine workouts and one featured workout, without
 * reading any stored data. createTemplate picks the values for a type code, createWorkout copies
 * them into a WorkoutData under an id given by the caller, and createWorkoutMap gathers the two
 * routines and the featured workout keyed by id. Images are loaded from resource ids through
 * DrawableLoader, and texts come from string resources or WorkoutPlanUtils.
 */
package app.workout4;

import android.content.Context;

import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;

import app.rates.WorkoutPlanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sh.DrawableLoader;
import loseweight.weightloss.workout.fitness.R;

public class WorkoutDataFactory {
    /**
     * Plain holder for one workout's display and lock values plus the ids of its exercise lists.
     */
    static class WorkoutTemplate {
        public int[] iconbgColor;
        public int iapLockType;
        public int id;
        public List<Long> workoutListIds;
        public String name;
        public String shortContent;
        public int sportsType;
        public int times;
        public int videoLockType;
        public int coverImage;
        public int modImage;
        public int partId;

        /**
         * The argument order differs from the field order: coverImage comes before modImage and
         * name, and partId before workoutListIds, so int arguments can be swapped without a
         * compile error.
         */
        public WorkoutTemplate(int id, int coverImage, int modImage, String name, int sportsType, int times, String shortContent, int[] iconbgColor, int videoLockType, int iapLockType, int partId, List<Long> workoutListIds) {
            this.id = id;
            this.coverImage = coverImage;
            this.name = name;
            this.modImage = modImage;
            this.shortContent = shortContent;
            this.iconbgColor = iconbgColor;
            this.times = times;
            this.videoLockType = videoLockType;
            this.partId = partId;
            this.sportsType = sportsType;
            this.iapLockType = iapLockType;
            this.workoutListIds = workoutListIds;
        }
    }

    public static WorkoutData createWorkout(Context context, int id, int templateType) {
        WorkoutTemplate createTemplate = createTemplate(context, templateType);
        // The WorkoutData id is the id argument, not template.id; day is always 0 and category
        // always 4.
        WorkoutData workoutData = new WorkoutData();
        workoutData.setId((long) id);
        workoutData.setDay(0);
        workoutData.setCoverImage(DrawableLoader.load(context, createTemplate.coverImage));
        workoutData.setName(createTemplate.name);
        workoutData.setShortContent(createTemplate.shortContent);
        workoutData.setIconbgColor(createTemplate.iconbgColor);
        workoutData.setTimes(createTemplate.times);
        workoutData.setVideoLockType(createTemplate.videoLockType);
        workoutData.setIapLockType(createTemplate.iapLockType);
        workoutData.setPartid(createTemplate.partId);
        workoutData.setWorkoutListIds(createTemplate.workoutListIds);
        workoutData.setCategoryId(4);
        workoutData.setModImage(DrawableLoader.load(context, createTemplate.modImage));
        // Sports data gets exactly one entry, the template's sportsType, for example 10 for type
        // -2.
        List arrayList = new ArrayList();
        arrayList.add(Integer.valueOf(createTemplate.sportsType));
        workoutData.setSportsDataList(arrayList);
        workoutData.setLevelString("");
        return workoutData;
    }

    public static WorkoutTemplate createTemplate(Context context, int type) {
        // Type -3 gives the sleep template, -2 the morning one, and any other value falls to
        // default, which builds a morning template with id -2 and times 356 rather than 360. Each
        // template has null icon colors, both lock types 0 and partId 7, and its short content
        // comes from WorkoutPlanUtils.getPlanTitle for the requested type.
        switch (type) {
            case -3:
                List workoutIds = new ArrayList();
                workoutIds.add(Long.valueOf(350));
                workoutIds.add(Long.valueOf(358));
                workoutIds.add(Long.valueOf(353));
                return new WorkoutTemplate(-3, R.drawable.cover_sleep, 2131231465, context.getString(R.string.sleep_workout), 13, 480, WorkoutPlanUtils.getPlanTitle(context, null, type), null, 0, 0, 7, workoutIds);
            case -2:
                List customWorkoutIds = new ArrayList();
                customWorkoutIds.add(Long.valueOf(343));
                customWorkoutIds.add(Long.valueOf(350));
                customWorkoutIds.add(Long.valueOf(357));
                customWorkoutIds.add(Long.valueOf(353));
                return new WorkoutTemplate(-2, R.drawable.cover_morning, 2131231377, context.getString(R.string.morning), 10, 360, WorkoutPlanUtils.getPlanTitle(context, null, type), null, 0, 0, 7, customWorkoutIds);
            default:
                List defaultWorkoutIds = new ArrayList();
                defaultWorkoutIds.add(Long.valueOf(343));
                defaultWorkoutIds.add(Long.valueOf(350));
                defaultWorkoutIds.add(Long.valueOf(357));
                defaultWorkoutIds.add(Long.valueOf(353));
                return new WorkoutTemplate(-2, R.drawable.cover_morning, 2131231377, context.getString(R.string.morning), 10, 356, WorkoutPlanUtils.getPlanTitle(context, null, type), null, 0, 0, 7, defaultWorkoutIds);
        }
    }

    public static Map<Long, WorkoutListData> emptyWorkoutMap(Context context) {
        // Returns a new, empty, mutable map on each call.
        return new HashMap();
    }

    /**
     * Fixed values: id 30, times 240, level type 1 with the beginner label, both lock types 0 and
     * category 1.
     */
    public static WorkoutData createFeaturedWorkout(Context context) {
        WorkoutData workoutData = new WorkoutData();
        workoutData.setId(30);
        workoutData.setDay(0);
        workoutData.setCoverImage(DrawableLoader.load(context, 2131231148));
        workoutData.setModImage(DrawableLoader.load(context, 2131231705));
        workoutData.setName(context.getString(R.string.four_min_tabata_name));
        workoutData.setShortContent(context.getString(R.string.four_min_tabata_des));
        workoutData.setTimes(240);
        workoutData.setLevelType(1);
        workoutData.setLevelString(context.getString(R.string.beginner));
        workoutData.setVideoLockType(0);
        workoutData.setIapLockType(0);
        List arrayList = new ArrayList();
        arrayList.add(8);
        workoutData.setSportsDataList(arrayList);
        // A new list is assigned here, so the sports list already passed to setSportsDataList
        // keeps only its single entry, 8.
        arrayList = new ArrayList();
        arrayList.add(Long.valueOf(340));
        arrayList.add(Long.valueOf(342));
        arrayList.add(Long.valueOf(343));
        arrayList.add(Long.valueOf(346));
        arrayList.add(Long.valueOf(357));
        arrayList.add(Long.valueOf(353));
        arrayList.add(Long.valueOf(359));
        workoutData.setWorkoutListIds(arrayList);
        workoutData.setCategoryId(1);
        return workoutData;
    }

    /**
     * Map keys come from each built workout's getId(). The two routine ids come from
     * WorkoutPlanUtils.mapSpecialIdToCode, and the featured workout, which is put last, would
     * replace any earlier entry with id 30.
     */
    public static Map<Long, WorkoutData> createWorkoutMap(Context context) {
        Map hashMap = new HashMap();
        WorkoutData createWorkout = createWorkout(context, WorkoutPlanUtils.mapSpecialIdToCode(-2), -2);
        hashMap.put(Long.valueOf(createWorkout.getId()), createWorkout);
        createWorkout = createWorkout(context, WorkoutPlanUtils.mapSpecialIdToCode(-3), -3);
        hashMap.put(Long.valueOf(createWorkout.getId()), createWorkout);
        createWorkout = createFeaturedWorkout(context);
        hashMap.put(Long.valueOf(createWorkout.getId()), createWorkout);
        return hashMap;
    }
}
