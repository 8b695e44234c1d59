package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import app.training.ActionList;
import app.workout2.ExerciseHelper;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    @Test
    public void planDayOpensInstructionsWhoseStartPlaysTheDay() {
        Application app = RuntimeEnvironment.getApplication();
        // As HomePlanFragment2.startDay builds it: plan 0, day 1 (index 0), level 1000.
        ActionList.ActionItem item = new ActionList.ActionItem(1);
        item.sets = 0;
        item.reps = 0;
        item.restMillis = 1000;
        Intent intent = new Intent(app, InstructionActivity.class)
                .putExtra("action_list", new ActionList(item));
        InstructionActivity instructions = Robolectric.buildActivity(InstructionActivity.class, intent).setup().get();
        RecyclerView list = instructions.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals(3, list.getAdapter().getItemCount());
        System.out.println("title " + ((TextView) instructions.findViewById(R.id.tv_title)).getText());

        instructions.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LWDoActionNewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1000, ExerciseHelper.getExerciseType(app));

        LWDoActionNewActivity player = Robolectric.buildActivity(LWDoActionNewActivity.class, next).setup().get();
        dump(player, "start");
        click(player, 2131362031, "skip countdown");
        for (int step = 0; step < 8 && !player.isFinishing(); step++) {
            click(player, R.id.text_exit, "done");
            dump(player, "after done");
            click(player, R.id.btn_skip, "skip rest");
        }
        System.out.println("started " + shadowOf(app).getNextStartedActivity());
    }

    private static void click(LWDoActionNewActivity player, int id, String what) {
        android.view.View v = player.findViewById(id);
        System.out.println("click " + what + " " + v + (v == null ? "" : " vis " + v.getVisibility()));
        if (v != null) v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void dump(LWDoActionNewActivity player, String label) {
        System.out.println(label + ": state " + player.currentState + " idx " + (player.workoutPlayer == null ? -1 : player.workoutPlayer.getIndex())
                + " frag " + player.getSupportFragmentManager().getFragments() + " finishing " + player.isFinishing());
    }
}
