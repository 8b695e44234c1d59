package provider;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.gson.avo.ActionListVo;
import com.google.gson.avo.WorkoutVo;

import java.util.ArrayList;

/**
 * What a workout player needs from the screen that runs it: the workout, its action list, the
 * saved progress and the frame images.
 */
public interface ActionDataProvider {

    Bitmap loadBitmap(Context context, String url);

    /** Saved progress of the workout in percent. */
    int getProgress();

    /** The actions to play; lastActionList is the list played so far. */
    ArrayList<ActionListVo> getActionList(ArrayList<ActionListVo> lastActionList);

    WorkoutVo getWorkoutVo();

    /** Whether the workout is played as part of a plan. */
    boolean isPlanMode();
}
