package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.thirtydaylib.ThirtyDayData;
import com.cylalor.thirtydaylib.activity.ExerciseListActivity;
import com.cylalor.thirtydaylib.activity.LWDoActionActivity;
import com.cylalor.thirtydaylib.model.ActionItem;
import com.cylalor.thirtydaylib.model.DayData;
import com.cylalor.thirtydaylib.model.DayProgress;
import com.cylalor.thirtydaylib.utils.SpUtils;
import com.cylalor.thirtydaylib.utils.ThirtyDayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;

import loseweight.weightloss.workout.fitness.activity.LWActionIntroActivity;
import loseweight.weightloss.workout.fitness.activity.LWCalendarActivity;
import loseweight.weightloss.workout.fitness.utils.PrefUtils;

/**
 * The older 30-day screens: the day list (LWIndexActivity) and the day intro (LWActionIntroActivity), on the
 * plan in assets/thirtyday.json (one level of four days; day 3 is a rest day). Nothing in the app starts these
 * screens, so they are entered with the intents they build for each other.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private static final String INDEX = LWIndexActivity.class.getName();
    private static final String INTRO = LWActionIntroActivity.class.getName();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ThirtyDayData.getInstance(app).reload();
    }

    private void progress(int day, int value) {
        HashMap<String, DayProgress> map = ThirtyDayUtils.getDayProgressMap(app);
        DayProgress p = new DayProgress();
        p.progress = value;
        p.time = 1000L + day;
        map.put(ThirtyDayUtils.getDayKey(0, 0, day), p);
        ThirtyDayUtils.saveDayProgressMap(app, map);
    }

    /** The day list: progress of the level, then a tap on day 2 opens its intro with that day's exercises. */
    @Test
    public void dayListShowsProgressAndOpensTheDayTapped() {
        progress(0, 100);
        progress(1, 50);
        Activity index = Robolectric.buildActivity(LWIndexActivity.class, new Intent(app, LWIndexActivity.class)).setup().get();
        // (100 + 50) * 100 / 3000 = 5.0 %; one day of four done.
        assertEquals("5.0%", ((TextView) index.findViewById(R.id.tv_progress)).getText().toString());
        assertEquals("3 " + app.getString(R.string.td_days_left),
                ((TextView) index.findViewById(R.id.tv_day_left)).getText().toString());
        RecyclerView list = index.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(4, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(INTRO, next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("name"));
        ArrayList<ActionItem> actions = (ArrayList<ActionItem>) next.getSerializableExtra("list");
        assertEquals(2, actions.size());
        assertEquals(2, actions.get(0).actionId);
        assertEquals(1, SpUtils.getInt(app, "tag_day_pos", -1));
        assertTrue(index.isFinishing());
    }

    /** The day intro lists the day's exercises with their counts. */
    @Test
    public void dayIntroListsTheDaysExercises() {
        DayData day = ThirtyDayData.getInstance(app).levelDays[0][0][0];
        Intent intent = new Intent(app, LWActionIntroActivity.class).putExtra("list", day.exercises).putExtra("name", day.name);
        Activity intro = Robolectric.buildActivity(LWActionIntroActivity.class, intent).setup().get();
        ListView list = intro.findViewById(R.id.ly_actionlist);
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        View first = list.getChildAt(1); // after the header
        assertEquals("Jumping jacks", ((TextView) first.findViewById(R.id.tv_action_name)).getText().toString());
        assertEquals("30 s", ((TextView) first.findViewById(R.id.tv_action_num)).getText().toString());
        assertEquals("12", ((TextView) list.getChildAt(2).findViewById(R.id.tv_action_num)).getText().toString());
    }

    /** Start on day 4 closes the intro; the player plays that day's two exercises from the first. */
    @Test
    public void startPlaysTheDaysExercises() {
        SpUtils.putInt(app, "tag_day_pos", 3); // as the day list stores the day tapped
        DayData day = ThirtyDayData.getInstance(app).levelDays[0][0][3];
        Intent intent = new Intent(app, LWActionIntroActivity.class).putExtra("list", day.exercises).putExtra("name", day.name);
        Activity intro = Robolectric.buildActivity(LWActionIntroActivity.class, intent).setup().get();
        intro.findViewById(R.id.btn_start).performClick();
        assertTrue(intro.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LWDoActionActivity.class.getName(), next.getComponent().getClassName());

        LWDoActionActivity player = Robolectric.buildActivity(LWDoActionActivity.class, next).setup().get();
        assertEquals(2, player.workoutPlayer.actionList.size());
        assertEquals(3, player.workoutPlayer.actionList.get(1).actionId); // then the plank
        assertEquals(0, player.workoutPlayer.getIndex());
        assertEquals(40, player.workoutPlayer.getCurrentAction().time);
        assertEquals("Jumping Jacks", player.workoutPlayer.getCurrentInfo().name);
        player.findViewById(2131362031).performClick(); // past the countdown: the first exercise plays
        ShadowLooper.idleMainLooper();
        assertEquals(2, player.currentState);
        assertEquals("ActionFragment", player.getSupportFragmentManager().getFragments().get(0).getTag());
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(player.getWindow().getDecorView()));
    }

    /** A rest day counts as done on opening; start then stores it as the last completed day and goes back. */
    @Test
    public void restDayIsDoneOnOpeningAndStartReturnsToTheList() {
        SpUtils.putInt(app, "tag_day_pos", 2);
        Intent intent = new Intent(app, LWActionIntroActivity.class).putExtra("list", new ArrayList<ActionItem>()).putExtra("name", "3");
        Activity intro = Robolectric.buildActivity(LWActionIntroActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, intro.findViewById(R.id.layout_rest_day).getVisibility());
        assertEquals(100, ThirtyDayUtils.getDayProgressMap(app).get("0-0-2").progress);

        intro.findViewById(R.id.btn_start).performClick();
        assertEquals(2, SpUtils.getInt(app, "day_progress_0_0", -1));
        assertEquals(INDEX, shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** With every day done the list offers to start the level again; yes clears its progress. */
    @Test
    public void completedLevelOffersARestartThatClearsProgress() {
        for (int day = 0; day < 4; day++) {
            progress(day, 100);
        }
        ThirtyDayData.getInstance(app).reload();
        Activity index = Robolectric.buildActivity(LWIndexActivity.class, new Intent(app, LWIndexActivity.class)).setup().get();
        assertEquals("13.3%", ((TextView) index.findViewById(R.id.tv_progress)).getText().toString());
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        androidx.appcompat.app.AlertDialog dialog =
                (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ThirtyDayUtils.getDayProgressMap(app).isEmpty());
        assertEquals("0.0%", ((TextView) index.findViewById(R.id.tv_progress)).getText().toString());
        assertFalse(dialog.isShowing());
    }

    /** The drawer's exercise list shows one list, also after the screen turns. */
    @Test
    public void exerciseListShowsOneListAfterRotation() {
        Intent intent = new Intent(app, ExerciseListActivity.class).putExtra(ExerciseListActivity.PAGE_NAME_EXTRA, ExerciseListActivity.MODE_DEFAULT);
        ActivityController<ExerciseListActivity> list = Robolectric.buildActivity(ExerciseListActivity.class, intent).setup();
        list.recreate();
        assertEquals(1, list.get().getSupportFragmentManager().getFragments().size());
    }

    /** The drawer's calendar lists the date of each day done, and no other day. */
    @Test
    public void calendarListsTheDaysDone() {
        progress(0, 100);
        progress(1, 40);
        progress(2, 100);
        Activity calendar = Robolectric.buildActivity(LWCalendarActivity.class).setup().get();
        String text = ((TextView) calendar.findViewById(R.id.tv_day)).getText().toString();
        String day = app.getString(R.string.day);
        assertTrue(text.contains(day + " 1: ") && text.contains(day + " 3: "));
        assertFalse(text.contains(day + " 2: "));
    }

    /** A new user in a country that uses imperial units gets them once, at the first start of the list. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "en-rUS")
    public void newUserInTheUsGetsImperialUnits() {
        Intent intent = new Intent(app, LWIndexActivity.class).putExtra("isNewUser", true);
        Robolectric.buildActivity(LWIndexActivity.class, intent).setup();
        assertEquals(3, PrefUtils.getInt(app, "height_unit", -1));
        assertEquals(0, PrefUtils.getInt(app, "weight_unit", -1));
        assertTrue(SpUtils.getString(app, "reminders", "").contains("\"hour\":20"));
    }
}
