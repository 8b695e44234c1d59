/*
 * Collects the coach tips from the action repository into one speech request per tip, ordered by
 * ascending action id. Before reading any tips it saves the exercise-unit cache and hands the full
 * tip map to the thirty-day manager.
 */
package app.workout2;

import android.content.Context;

import actiondata.ActionRepository;
import app.thirtyday.ThirtyDayManager;
import app.exercise.CoachTip;
import tts.SpeechRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WorkoutListLoader {
    public static ArrayList<SpeechRequest> loadExerciseList(Context context) {
        ArrayList<Integer> actionIdList = new ArrayList<>();
        ArrayList<SpeechRequest> tipMessageList = new ArrayList<>();
        try {
            ExerciseUnitCache.getInstance(context)
                    .saveCache();

            Map<Integer, List<CoachTip>> coachTipMap = ActionRepository.getInstance(context)
                    .getCoachTipMap();

            ThirtyDayManager.getInstance(context).setExerciseMap(coachTipMap);
            for (Integer actionId : coachTipMap.keySet()) {
                actionIdList.add(actionId);
            }

            // Sorting the keys makes the output order independent of the map's iteration order;
            // within one action, tips keep their list order.
            Collections.sort(actionIdList);

            for (int actionId : actionIdList) {
                List<CoachTip> coachTipList = coachTipMap.get(actionId);
                for (CoachTip coachTip : coachTipList) {
                    // Every tip is queued with the same second argument, 1.
                    SpeechRequest tipMessage = new SpeechRequest(coachTip.getText(), 1);
                    tipMessageList.add(tipMessage);
                }
            }

        } catch (Exception e) {
            // A failure is printed and the list built up to that point is returned, so callers may
            // get a partial or empty list.
            e.printStackTrace();
        }
        return tipMessageList;
    }
}
