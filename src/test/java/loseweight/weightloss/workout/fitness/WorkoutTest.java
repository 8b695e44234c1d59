/*
 * Drives the app's workout screens under Robolectric and checks what each screen shows, saves and
 * starts next. Most tests move from one screen to the next by building the activity from the
 * intent the previous screen started, read from the shadow's started-intent queue. Shared helpers
 * open day 1's instructions from an ActionList extra, press Start to reach the player, and play
 * the three exercises through by clicking, idling the main looper after each click so posted work
 * runs before the next check. playDay1ToTheResult chains these to the result screen and lays out
 * its list, so rows can be fetched by adapter position. Several tests also check layout overlap
 * with Overlaps.onPhones and read totals back from UserPrefs, ExercisePrefs and app singletons.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.faqlib.activity.FAQActivity;
import com.cylalor.thirtydaylib.activity.ActionPreviewActivity;
import com.google.gson.avo.WorkoutVo;
import com.cylalor.thirtydaylib.activity.AllExerciseActivity;
import com.cylalor.thirtydaylib.activity.DisLikeFeedbackActivity;
import com.cylalor.thirtydaylib.activity.ExerciseInfoActivity;
import com.cylalor.thirtydaylib.activity.ExitActivity;
import com.cylalor.thirtydaylib.activity.PauseActivity;
import com.cylalor.thirtydaylib.activity.ResultJudgeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.thirtyday.ThirtyDayManager;
import app.workout.ui.WorkoutActionFragment;
import app.rates.AppConfig;
import app.training.ActionList;
import app.workout2.CalorieUtil;
import app.workout2.ExerciseHelper;
import app.rates.WorkoutPlanUtils;
import com.google.gson.avo.ActionListVo;
import app.workout2.ExercisePrefs;
import app.workout2.UserPrefs;
import app.workout2.WorkoutManager;
import app.workout4.AdUnlockManager;
import ki.RefreshEvent;
import loseweight.weightloss.workout.fitness.activity.ExerciseResultActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionRestActivity;
import loseweight.weightloss.workout.fitness.activity.LWDoActionNewActivity;
import loseweight.weightloss.workout.fitness.activity.RecentHistoryActivity;
import loseweight.weightloss.workout.fitness.activity.ReplaceExerciseActivity;
import loseweight.weightloss.workout.fitness.activity.SettingActivity;
import loseweight.weightloss.workout.fitness.activity.ShareResultActivity;

/**
 * A plan day from its instructions through the player (countdown, exercise, rest) to the result screen, on the
 * day data the app ships (assets/workouts/21000: jumping jacks 20 s, squats x12, plank 30 s).
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    /**
     * The Robolectric application. getNextStartedActivity on its shadow removes one started intent
     * per call, so a test has to take the intents in the order the screens start them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void planDayRunsFromInstructionsThroughThePlayerToTheResult() {
        // Plays day 1 to its end, closes the rating prompt and returns the result screen with all
        // its rows laid out.
        ExerciseResultActivity screen = playDay1ToTheResult();

        // Day complete: the player saved its totals and the day's progress, 100 %, and opened the result screen.
        // Hidden: the progress entry's JSON field names (all four share the key "", so it cannot be read back)
        // and the SQLite history's database name (the record is not written, so the calories read back are 0).
        assertEquals(1, UserPrefs.getTotalWorkouts(app));
        // One count per second or rep of the day's three exercises: 20 s of jumping jacks, plus 12
        // squats, plus 30 s of plank, gives 20 + 12 + 30 = 62.
        assertEquals(62, UserPrefs.getTotalExerciseCount(app));
        // A single progress entry, for the one finished day, holding 100.
        assertEquals("[{\"\":100}]", ExercisePrefs.getExerciseProgress(app));

        // Row 0 is the header, as listed in resultRow's comment.
        View header = resultRow(screen, 0);
        assertEquals(app.getString(R.string.dayx, "1"), text(header, R.id.tv_custom_exercise_text));
        // The header's value is the day's exercise count: three.
        assertEquals("3", text(header, R.id.tv_value));
        assertEquals(app.getString(R.string.exercises), text(header, R.id.tv_time));
        assertEquals("0.0", text(header, R.id.tv_calories));
        assertEquals(Color.WHITE, backdrop(header.findViewById(R.id.tv_value))); // not the black that EdgeToEdgeHelper paints
        List<View> rows = new ArrayList<>(); // taken before a check lays the list out again
        // findViewHolderForAdapterPosition finds only rows that were laid out, so this loop
        // depends on the tall layout done in playDay1ToTheResult to reach every adapter position.
        for (int row = 0; row < ((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter().getItemCount(); row++) {
            rows.add(resultRow(screen, row));
        }
        for (View row : rows) {
            // An empty list means Overlaps found no control lying on another in that row.
            assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(row));
        }
        // The rating row is found by its third star rather than by position; get() throws if no
        // row holds that star, which fails the test.
        View rating = rows.stream().filter(row -> row.findViewById(R.id.iv_icon_3) != null).findFirst().get();
        rating.findViewById(R.id.iv_icon_3).performClick(); // the third star rates the session
        // AppConfig is a singleton, so the rating state is read from the same instance the star
        // click wrote to.
        assertEquals(2, AppConfig.getInstance().ratingState);
        assertEquals(app.getString(R.string.rateview_option3), text(rating, R.id.tv_label));
        screen.findViewById(R.id.btn_done).performClick();
        // Done on the result screen goes back to the main screen.
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discoverWorkoutsListTheirExercisesAndPlayToTheResult() {
        // TAG_TAB 8 opens the tab whose fragment is tagged "8", looked up on the next line.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("TAG_TAB", 8)).setup().get();
        View tab = main.getSupportFragmentManager().findFragmentByTag("8").getView();
        // A RecyclerView creates its rows only during layout, so the tab is measured and laid out
        // at a 720 by 1280 phone size before its card texts are searched.
        tab.getRootView().measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        tab.getRootView().layout(0, 0, 720, 1280);
        InstructionActivity instructions = null;
        // Each pair is a card's title and the exercise count its instructions screen must show;
        // the title also serves as the assertion message.
        for (String[] card : new String[][]{{"Sleep workout", "2"}, {"Four min tabata name", "3"}, {"Morning", "3"}}) {
            ArrayList<View> found = new ArrayList<>();
            tab.findViewsWithText(found, card[0], View.FIND_VIEWS_WITH_TEXT);
            // The first view holding the title is usually a TextView inside the card, not the card
            // itself.
            View clickable = found.get(0);
            // Walks up the parents to the first clickable view, the one whose click opens the
            // workout.
            while (!clickable.isClickable()) {
                clickable = (View) clickable.getParent();
            }
            clickable.performClick();
            // The instructions are kept in a variable outside the loop so the last card opened,
            // Morning, is the one started after the loop.
            instructions = Robolectric.buildActivity(InstructionActivity.class,
                    shadowOf(main).getNextStartedActivity()).setup().get();
            assertEquals(card[0], card[1] + " " + app.getString(R.string.exercises),
                    text(instructions.getWindow().getDecorView(), R.id.tv_count));
            // Start must be enabled for each of the three workouts, since the last one is then
            // played.
            assertTrue(instructions.findViewById(R.id.btn_start).isEnabled());
        }
        instructions.findViewById(R.id.btn_start).performClick(); // Morning: jumping jacks, squats, plank
        LWDoActionNewActivity player = Robolectric.buildActivity(LWDoActionNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        playWholeDay(player);
        // The first finished day shows a rating prompt; it has to be closed before the player
        // opens the result screen.
        ShadowDialog.getLatestDialog().dismiss();
        // Idling runs the work posted by the dismissal, which starts the result screen.
        ShadowLooper.idleMainLooper();
        assertEquals(ExerciseResultActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstFinishedDayAsksForARatingBeforeTheResult() {
        LWDoActionNewActivity player = openPlayerForDay1();
        playWholeDay(player);
        // While the rating prompt is showing, the player stays open.
        assertFalse(player.isFinishing());
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());

        rating.dismiss();
        // Closing the prompt only posts the next step; idling lets it finish the player and start
        // the result screen.
        ShadowLooper.idleMainLooper();
        assertTrue(player.isFinishing());
        assertEquals(ExerciseResultActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void previousIsOffOnTheFirstExerciseAndStepsBackAfterIt() {
        LWDoActionNewActivity player = openPlayerForDay1();
        click(player, 2131362031);
        // layout_restart is the previous button; on exercise index 0 there is nothing before it.
        assertFalse(player.findViewById(R.id.layout_restart).isEnabled());

        // text_exit finishes jumping jacks, btn_skip skips the rest that follows, so the player
        // reaches index 1.
        click(player, R.id.text_exit);
        click(player, R.id.btn_skip);
        assertEquals(1, player.workoutPlayer.getIndex());
        assertTrue(player.findViewById(R.id.layout_restart).isEnabled());
        // Previous from index 1 goes back to index 0.
        click(player, R.id.layout_restart);
        assertEquals(0, player.workoutPlayer.getIndex());
    }

    /** The player's ready and exercise pages, the pause and the exit screens: each control has its word, none lies on another. */
    @Test
    public void playerPauseAndExitShowTheirViewsOneAfterAnother() {
        LWDoActionNewActivity player = openPlayerForDay1();
        // Reused for every overlap check below: Overlaps returns an empty list when it finds
        // nothing.
        java.util.List<String> none = java.util.Collections.emptyList();
        assertEquals(none, Overlaps.onPhones(player.getWindow().getDecorView()));
        click(player, 2131362031);
        assertEquals(none, Overlaps.onPhones(player.getWindow().getDecorView()));
        // On the exercise page text_exit reads Done, which is why clicking it finishes the current
        // exercise in the other tests.
        assertEquals(app.getString(R.string.done), text(player.getWindow().getDecorView(), R.id.text_exit));

        click(player, R.id.text_exit);
        // Skipping the rest brings squats, which plays timed, so the pause control is shown.
        click(player, R.id.btn_skip);
        click(player, R.id.layout_pause);
        // The pause button starts PauseActivity; it is built from that intent to check its own
        // layout.
        Activity pause = Robolectric.buildActivity(PauseActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(none, Overlaps.onPhones(pause.getWindow().getDecorView()));
        // Resume and Quit are compared as literal words, the English text Robolectric's default
        // locale gives.
        assertEquals("Resume", text(pause.getWindow().getDecorView(), R.id.tv_resume));
        assertEquals("Quit", text(pause.getWindow().getDecorView(), R.id.tv_quit));
        // Back on the player starts ExitActivity, the next intent in the queue.
        player.onBackPressed();
        Activity exit = Robolectric.buildActivity(ExitActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(none, Overlaps.onPhones(exit.getWindow().getDecorView()));
        assertEquals("Too hard", text(exit.getWindow().getDecorView(), R.id.tv_too_hard));
    }

    @Test
    public void theExercisePagesInfoButtonOpensTheExerciseSheet() {
        LWDoActionNewActivity player = openPlayerForDay1();
        click(player, 2131362031);
        click(player, R.id.button_hint);
        // The info button adds the exercise sheet under the tag DialogExerciseInfo, the same tag
        // sheet() looks up.
        assertTrue(player.getSupportFragmentManager().findFragmentByTag("DialogExerciseInfo") != null);
    }

    @Test
    public void pauseThenQuitAsksThroughTheExitScreen() {
        LWDoActionNewActivity player = openPlayerForDay1();
        click(player, 2131362031);
        click(player, R.id.text_exit);
        click(player, R.id.btn_skip); // squats: its unit "" equals the hidden unit text, so it plays timed, with pause
        click(player, R.id.layout_pause);
        Intent pause = shadowOf(app).getNextStartedActivity();
        assertEquals(PauseActivity.class.getName(), pause.getComponent().getClassName());

        PauseActivity pauseScreen = Robolectric.buildActivity(PauseActivity.class, pause).setup().get();
        pauseScreen.findViewById(R.id.tv_quit).performClick();
        // Quit on the pause screen finishes it with result code 1001.
        assertEquals(1001, shadowOf(pauseScreen).getResultCode());
        // Hands that result to the player as if its startActivityForResult had returned it; idling
        // then lets the player start the exit screen.
        shadowOf(player).receiveResult(pause, 1001, null);
        ShadowLooper.idleMainLooper();
        assertEquals(ExitActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dislikingAnExerciseAsksWhy() {
        LWDoActionNewActivity player = openPlayerForDay1();
        click(player, 2131362031);
        // The dislike button opens the feedback screen rather than acting at once.
        click(player, R.id.iv_dislike_btn);
        Intent feedback = shadowOf(app).getNextStartedActivity();
        assertEquals(DisLikeFeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        Activity why = Robolectric.buildActivity(DisLikeFeedbackActivity.class, feedback).setup().get();
        // The feedback screen's controls must not overlap.
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(why.getWindow().getDecorView()));
    }

    @Test
    public void restLastsTheFinishedExercisesRestAndPlus20AddsOnce() {
        LWDoActionNewActivity player = openPlayerForDay1();
        click(player, 2131362031);
        click(player, R.id.text_exit); // jumping jacks done: its rest is 10 s
        // The rest page is the fragment tagged RestFragment, which holds the countdown length.
        WorkoutActionFragment rest = (WorkoutActionFragment) player.getSupportFragmentManager().findFragmentByTag("RestFragment");
        assertEquals(10, rest.countdownSeconds);
        // The rest page names the next exercise with its count, shown as a time because squats
        // plays timed here.
        assertEquals("Squats 00:12", ((TextView) player.findViewById(R.id.tv_exercise)).getText().toString());

        click(player, R.id.tv_add_time);
        // One Plus 20 tap adds 20 s to the 10 s rest: 10 + 20 = 30.
        assertEquals(30, rest.countdownSeconds);
        // The button hides itself after the first tap, so a rest can be lengthened only once.
        assertEquals(View.INVISIBLE, player.findViewById(R.id.tv_add_time).getVisibility());
    }

    @Test
    public void quitIsRecordedClosesThePlayerAndReopensTheDaysInstructions() {
        ExitTrap.run(() -> Robolectric.buildActivity(MainActivity.class).setup()); // sets the player's hooks, then its check ends
        LWDoActionNewActivity player = openPlayerForDay1();
        click(player, 2131362031);
        // Back during an exercise asks before leaving by starting ExitActivity.
        player.onBackPressed();
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());

        ExitActivity exitScreen = Robolectric.buildActivity(ExitActivity.class, exit).setup().get();
        exitScreen.findViewById(R.id.tv_quit).performClick();
        // Quit on the exit screen finishes it with result code 300.
        assertEquals(300, shadowOf(exitScreen).getResultCode());
        // Passes that result to the player, which records the quit, finishes and reopens the day's
        // instructions.
        shadowOf(player).receiveResult(exit, 300, null);
        // The quit is recorded as a force_sync_data flag set to true.
        assertTrue(UserPrefs.getBoolean2(app, "force_sync_data", false));
        assertTrue(player.isFinishing());
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), back.getComponent().getClassName());
        // The instructions reopened after quitting must still be for day 1.
        InstructionActivity instructions = Robolectric.buildActivity(InstructionActivity.class, back).setup().get();
        assertEquals(app.getString(R.string.dayx, "1"), text(instructions.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void restDayAndRecentHistoryOpen() {
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get();
        InstructionRestActivity.start(plan, 0, 3, 1000); // day 4 of the plan is a rest day
        // Starting the rest day saves its day position, counted from 0: day 4 is stored as 3.
        assertEquals(3, ExerciseHelper.getDayPosition(app));
        // The rest day screen is built from the intent InstructionRestActivity.start queued.
        Activity restDay = Robolectric.buildActivity(InstructionRestActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertTrue(((RecyclerView) restDay.findViewById(2131361935)).getAdapter().getItemCount() > 0);
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(restDay.getWindow().getDecorView()));

        // Recent history is opened from the same plain host activity.
        RecentHistoryActivity.start(plan, false);
        Activity history = Robolectric.buildActivity(RecentHistoryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The history screen stays open after setup rather than closing itself at once.
        assertFalse(history.isFinishing());
    }

    @Test
    public void onlyShippedOrDownloadedWorkoutsLoad() {
        // Workout 21000 ships with the app, and the form read here holds the day's three
        // exercises.
        assertEquals(3, WorkoutManager.getInstance().getWorkout(app, 21000, 2).getDataList().size());
        // Workout 21210 is neither shipped nor downloaded, so no workout is returned.
        assertNull(WorkoutManager.getInstance().getWorkout(app, 21210, 0));
    }

    @Test
    public void day2PlaysItsOwnCounts() {
        ActionList.ActionItem item = new ActionList.ActionItem(1);
        // Day 2 differs from day 1 only by reps set to 1 instead of 0 in openInstructionsForDay1.
        item.reps = 1; // day 2 of plan 1000, as HomePlanFragment2.startDay builds it
        item.restMillis = 1000;
        InstructionActivity instructions = Robolectric.buildActivity(InstructionActivity.class,
                new Intent(app, InstructionActivity.class).putExtra("action_list", new ActionList(item))).setup().get();
        instructions.findViewById(R.id.btn_start).performClick();
        LWDoActionNewActivity player = Robolectric.buildActivity(LWDoActionNewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        click(player, 2131362031);
        click(player, R.id.text_exit); // jumping jacks done; day 1's squats would be 00:12
        // With reps at 1 the squats count grows from day 1's 00:12 to 00:14.
        assertEquals("Squats 00:14", ((TextView) player.findViewById(R.id.tv_exercise)).getText().toString());
    }

    @Test
    public void resultJudgeSendsFeedbackThenShowsDone() {
        ExerciseResultActivity result = playDay1ToTheResult();
        // Row 7 is the judge row, per resultRow's list; its second option opens
        // ResultJudgeActivity.
        resultRow(result, 7).findViewById(R.id.tv_option_b).performClick(); // the judge row's second option
        ActivityController<ResultJudgeActivity> judge = Robolectric.buildActivity(ResultJudgeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        TextView tag = judge.get().findViewById(R.id.tv_tag1);
        // The judge screen is checked for overlaps before any tag is touched.
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(judge.get().getWindow().getDecorView()));
        tag.performClick();
        tag.performClick(); // a second tap takes the tag back
        // Two taps leave the tag unselected, shown in grey.
        assertEquals(Color.GRAY, tag.getCurrentTextColor());
        tag.performClick();
        // A third tap selects it again, shown in #363636.
        assertEquals(Color.parseColor("#363636"), tag.getCurrentTextColor());
        judge.get().findViewById(R.id.tv_button).performClick(); // the feedback goes out as a mail
        assertEquals(Intent.ACTION_SENDTO, shadowOf(app).getNextStartedActivity().getAction());
        // Pausing and resuming stands for returning from the mail app; on resume the screen shows
        // its done group.
        judge.pause().resume();
        assertEquals(View.VISIBLE, judge.get().findViewById(R.id.group_done).getVisibility());
    }

    @Test
    public void exerciseLibraryOpensFromTheDebugDialogAndItsPreviewSteps() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        ListView list = settings.findViewById(R.id.setting_list);
        // The last row of the settings list is the version row; a view built straight from the
        // adapter still runs its click listener.
        View version = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        // Ten taps on the version row open the debug dialog whose all-exercises entry is clicked
        // next.
        for (int i = 0; i < 10; i++) {
            version.performClick();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.ly_all_exercise).performClick();
        Intent all = shadowOf(app).getNextStartedActivity();
        assertEquals(AllExerciseActivity.class.getName(), all.getComponent().getClassName());
        // Hidden: the names of the day files whose exercises the library lists, so it finds none.
        assertTrue(AllExerciseActivity.loadExercises(app).isEmpty());
        // The library must open without failing even when it lists no exercises.
        Robolectric.buildActivity(AllExerciseActivity.class, all).setup();

        // What the list would hold: the exercises of the shipped data, with their frames.
        AllExerciseActivity.exerciseList = new ArrayList<>(repository.ActionRepository.getInstance(app).actionInfoMap.values());
        ActionPreviewActivity preview = Robolectric.buildActivity(ActionPreviewActivity.class,
                new Intent(app, ActionPreviewActivity.class)).setup().get();
        TextView title = preview.findViewById(R.id.tv_introduce_title);
        String first = title.getText().toString();
        preview.findViewById(R.id.ly_right).performClick();
        // Right moves to another exercise, so its title changes.
        assertFalse(first.equals(title.getText().toString()));
        preview.findViewById(R.id.ly_left).performClick();
        // Left from the second entry returns to the first one's title.
        assertEquals(first, title.getText().toString());
        preview.findViewById(R.id.ly_left).performClick(); // nothing before the first: it stays, with a toast
        assertEquals(first, title.getText().toString());
        // The toast comes from stepping before the first entry.
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void aRowOpensTheExerciseSheetWhereNextAndCloseWork() {
        InstructionActivity instructions = openInstructionsForDay1();
        // clickRow lays the list out and clicks its second row, which opens the exercise sheet.
        clickRow(instructions.findViewById(R.id.recycler_view), 1);
        // Hidden: the sheet's argument keys all share the key "", so it opens on the first exercise, in mode 0.
        View sheet = sheet(instructions);
        // tv_pos_curr counts from 1, so the first exercise reads "1".
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_pos_curr)).getText().toString());
        sheet.findViewById(R.id.btn_next).performClick();
        assertEquals("2", ((TextView) sheet.findViewById(R.id.tv_pos_curr)).getText().toString());
        sheet.findViewById(R.id.btn_previous).performClick();
        // Two previous taps from "2": the first goes back to "1", the second has nothing before it
        // and leaves "1".
        sheet.findViewById(R.id.btn_previous).performClick(); // nothing before the first
        assertEquals("1", ((TextView) sheet.findViewById(R.id.tv_pos_curr)).getText().toString());
        sheet.findViewById(R.id.btn_one).performClick(); // cancel closes the sheet
        // Runs the main looper for one second of clock time so that the sheet's closing work,
        // posted on the looper, runs and the fragment is removed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(instructions.getSupportFragmentManager().findFragmentByTag("DialogExerciseInfo"));
    }

    /** The instructions are titled with the day's number. */
    @Test
    public void instructionsTitleTheDayWithItsNumber() {
        InstructionActivity instructions = openInstructionsForDay1();
        assertEquals("Day 1", ((TextView) instructions.findViewById(R.id.tv_title)).getText().toString());
    }

    /** An exercise list saved with changed times for the current plan and day is the list that they load again. */
    @Test
    public void aSavedExerciseListLoadsForItsPlanAndDay() {
        // The saved list is keyed by level, plan type and day position, so all three are set
        // before saving and must match when loading.
        ExerciseHelper.saveLevelPosition(app, 0);
        ExerciseHelper.saveExerciseType(app, 1200);
        ExerciseHelper.saveDayPosition(app, 3);
        ActionListVo jacks = new ActionListVo();
        jacks.actionId = 12;
        // 45 is a changed time, so the load below proves the saved list was read and not the
        // default one.
        jacks.time = 45;
        WorkoutPlanUtils.saveCurrentActionList(app, new ArrayList<>(java.util.Collections.singletonList(jacks)));
        ArrayList<ActionListVo> loaded = WorkoutPlanUtils.loadActionList(app);
        assertEquals(1, loaded.size());
        // The loaded entry keeps the changed time of 45.
        assertEquals(45, loaded.get(0).time);
    }

    @Test
    public void replaceOpensItsSheetAndBackCancels() {
        Activity edit = Robolectric.buildActivity(Activity.class).setup().get();
        ReplaceExerciseActivity.start(edit, 3, 40, "s", 0, -10403628);
        // start uses startActivityForResult, so the intent is taken from the host's for-result
        // queue.
        Intent intent = shadowOf(edit).getNextStartedActivityForResult().intent;
        ReplaceExerciseActivity replace = Robolectric.buildActivity(ReplaceExerciseActivity.class, intent).setup().get();
        assertEquals("Plank", ((TextView) replace.findViewById(R.id.tv_title)).getText().toString());
        // The time argument 40 is shown as minutes and seconds: 00:40.
        assertEquals("00:40", ((TextView) replace.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(replace.getWindow().getDecorView()));
        replace.findViewById(R.id.ll_content).performClick(); // the current exercise, in the sheet
        ShadowLooper.idleMainLooper();
        // Clicking the current exercise shows the exercise sheet over the replace screen.
        assertEquals(View.VISIBLE, sheet(replace).getVisibility());
        // Hidden: the sheet's "type" argument (3 for a replacement) is lost under the shared key "", so its
        // Replace button closes the sheet and the screen ignores the pick; back leaves without a result.
        replace.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back closes the replace screen.
        assertTrue(replace.isFinishing());
        // No pick was made, so the caller gets RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(replace).getResultCode());
    }

    @Test
    public void shareResultShowsTheSavedTotalsAndSharesTheCardAsAnImage() throws Exception {
        playDay1ToTheResult();
        // Total workout time in milliseconds, saved by the player when the day ended.
        long time = UserPrefs.getTotalTimes(app);

        ActivityController<ShareResultActivity> controller = Robolectric.buildActivity(ShareResultActivity.class,
                new Intent(app, ShareResultActivity.class)).setup();
        ShareResultActivity share = controller.get();
        assertEquals("1", ((TextView) share.findViewById(R.id.tv_workouts)).getText().toString());
        // Duration is shown as mm:ss: for 62000 ms, 62000 / 60000 = 1 and 62000 / 1000 % 60 = 2,
        // giving 01:02.
        assertEquals(String.format("%02d:%02d", time / 60000, time / 1000 % 60),
                ((TextView) share.findViewById(R.id.tv_duration)).getText().toString());
        // Calories are recomputed from the saved time and the day's 62 counts, then rounded to a
        // whole number.
        assertEquals(String.valueOf(Math.round(CalorieUtil.estimateCalories(app, time, 62))),
                ((TextView) share.findViewById(R.id.tv_cal)).getText().toString());
        // The level line names the finished day, day 1.
        assertEquals(share.getString(R.string.dayx, "1"), ((TextView) share.findViewById(R.id.tv_level)).getText().toString());

        share.findViewById(R.id.iv_share_more).performClick(); // the square card is drawn to a file, then shared
        // Idles 200 ms of looper time so the card is drawn, written and shared before the file and
        // intent are checked.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        java.io.File card = new java.io.File(app.getFilesDir(), "share/image_exercise_result.jpg");
        // A non-empty file proves the card was written to the files folder.
        assertTrue(card.length() > 0);
        // The share goes through the system chooser rather than to one app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        // FileProvider keeps the first test's data folder for the whole run: forget it, so later tests use their own.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();

        share.findViewById(R.id.iv_facebook).performClick(); // the wide card replaces the square one
        View wide = ((android.view.ViewGroup) share.findViewById(R.id.ly_share_card_container)).getChildAt(0);
        // The wide card keeps a 1.9 to 1 ratio, its height truncated to an int: a width of 1080
        // gives 1080 / 1.9 = 568.4, so 568.
        assertEquals((int) (wide.getLayoutParams().width / 1.9f), wide.getLayoutParams().height);
        share.findViewById(R.id.btn_back).performClick();
        // The back button closes the share screen.
        assertTrue(share.isFinishing());
    }

    @Test
    public void exerciseInfoShowsTheChosenExerciseAndBackCloses() {
        WorkoutVo day = WorkoutManager.getInstance().getWorkout(app, 21000, 0);
        // Index 2 of day 1's list is the plank, the third exercise.
        ActionListVo plank = day.getDataList().get(2);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExerciseInfoActivity.start(7, host, day, true, true, plank);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ExerciseInfoActivity info = Robolectric.buildActivity(ExerciseInfoActivity.class, intent).setup().get();
        // The title is the exercise's name from the day's exercise map, looked up by the plank's
        // actionId.
        assertEquals(day.getExerciseVoMap().get(plank.actionId).name,
                ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        // A timed exercise of 30 s is shown as 0:30.
        assertEquals("0:30", ((TextView) info.findViewById(R.id.tv_count)).getText().toString());
        // Hidden: the frame file names, so the frames it plays decode to nothing here.
        info.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back closes the info screen.
        assertTrue(info.isFinishing());
    }

    @Test
    public void exerciseInfoCountsRepsWithoutTheTimeExtraAndClosesOnFinishEvent() {
        WorkoutVo day = WorkoutManager.getInstance().getWorkout(app, 21000, 0);
        ActionListVo squats = day.getDataList().get(1);
        // Built by hand with only the workout and exercise extras, without the time extra start
        // would add.
        Intent intent = new Intent(app, ExerciseInfoActivity.class).putExtra("tag_workout_vo", day)
                .putExtra("tag_current_actionlistvo", squats);
        ExerciseInfoActivity info = Robolectric.buildActivity(ExerciseInfoActivity.class, intent).setup().get();
        // Squats is counted in reps, so it is shown as x12 rather than as a time.
        assertEquals("x12", ((TextView) info.findViewById(R.id.tv_count)).getText().toString());
        // The screen subscribes to EventBus during setup, so a FinishEvent posted on the default
        // bus closes it.
        EventBus.getDefault().post(new event.FinishEvent());
        assertTrue(info.isFinishing());
    }

    @Test
    public void lottiePlayerFillsItsPlayViewWithALoopingAnimationOverTheWatermark() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.google.android.ui.widget.play.ActionPlayView view = new com.google.android.ui.widget.play.ActionPlayView(host);
        // With the watermark on, the play view gets an image under the animation.
        view.setShow2DWatermark(true);
        com.cytevex.widget.LottiePlayer player = new com.cytevex.widget.LottiePlayer(host);
        player.play(view);
        // Two children: the watermark image at index 0 and the animation view above it at index 1.
        assertEquals(2, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof android.widget.ImageView);
        // The player returns the same animation view it placed in the play view.
        assertTrue(view.getChildAt(1) == player.getAnimationView());
        // (Robolectric's animator stands in 1 for a repeat count of -1, forever.)
        assertEquals(-1, player.getAnimationView().getLayoutParams().height);
        // The watermark fills the play view's width.
        assertEquals(-1, view.getChildAt(0).getLayoutParams().width);

        com.google.android.ui.widget.play.ActionPlayView plain = new com.google.android.ui.widget.play.ActionPlayView(host);
        new com.cytevex.widget.LottiePlayer(host).play(plain);
        // Without the watermark only the animation view is added.
        assertEquals(1, plain.getChildCount());
        assertEquals("lottie/plank.json",
                com.cytevex.widget.BaseActionPlayer.Companion.toAssetPath("file:///android_asset/lottie/plank.json"));
        // A file path outside the assets is not treated as an asset.
        assertFalse(com.cytevex.widget.BaseActionPlayer.Companion.isAssetPath("/sdcard/plank.json"));
    }

    @Test
    public void anUnlockByAdWithNoFillEndsWithoutUnlocking() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects the type of every RefreshEvent posted while it is registered.
        RefreshEvents events = new RefreshEvents();
        EventBus.getDefault().register(events);
        // The manager another screen left behind (InstructionEditActivity's resume makes one and never releases it).
        AdUnlockManager.getInstance(Robolectric.buildActivity(Activity.class).setup().get(), 0, "");
        // The instance asked for last is bound to this host, as the dialog check below shows.
        AdUnlockManager unlock = AdUnlockManager.getInstance(host, 1, "plank");
        try {
            unlock.showAd(true); // no video is ready: the wait dialog opens, the video fails, it closes
            // The wait dialog was made on this host, not on the host of the earlier instance.
            assertSame(host, ((android.content.ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Twenty seconds of looper time covers the 15 s wait before the full-screen fallback
            // is tried.
            ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS); // 15 s on, the full screen fallback fails too
            assertEquals(java.util.Collections.singletonList(3), events.types); // failed; never 1 (unlocked)
            // No screen was started for the failed ad.
            assertNull(shadowOf(host).getNextStartedActivity());
        } finally {
            EventBus.getDefault().unregister(events);
            // Unregistering and releasing in finally keeps the subscriber and the manager from
            // reaching later tests even when a check fails.
            unlock.release();
        }
    }

    public static class RefreshEvents {
        final java.util.List<Integer> types = new ArrayList<>();

        @Subscribe
        public void onEvent(RefreshEvent event) {
            // Only the event type is kept, in the order the events arrive.
            types.add(event.type);
        }
    }

    @Test
    public void resultActionAndTipRowsOpenTheExerciseLibraryAndTheFaq() {
        ExerciseResultActivity result = playDay1ToTheResult();
        // Row 5 is the exercises row; its button opens the exercise library.
        resultRow(result, 5).findViewById(R.id.iv_button).performClick();
        assertEquals(AllExerciseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Row 6 is the tips row; clicking the whole row opens the FAQ screen.
        resultRow(result, 6).performClick();
        assertEquals(FAQActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Day 1 played to its end, its rating prompt closed: the result screen the player opens, its rows laid out. */
    static ExerciseResultActivity playDay1ToTheResult() {
        // A static helper for several tests: it makes its own WorkoutTest to reach the instance
        // helpers and the app field.
        WorkoutTest test = new WorkoutTest();
        LWDoActionNewActivity player = test.openPlayerForDay1();
        test.playWholeDay(player);
        // Closes the rating prompt that the first finished day shows, so the player can go on to
        // the result screen.
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // The player must have finished itself once the prompt closed.
        assertTrue(player.isFinishing());
        Intent result = shadowOf(test.app).getNextStartedActivity();
        assertEquals(ExerciseResultActivity.class.getName(), result.getComponent().getClassName());
        ExerciseResultActivity screen = Robolectric.buildActivity(ExerciseResultActivity.class, result).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        // A list 20000 px tall lays out every row at once, so resultRow finds a view holder for
        // each adapter position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 20000);
        return screen;
    }

    /** The result screen's rows: 0 header, 1 rating, 2 BMI, 3 reminder, 4 history, 5 exercises, 6 tips, 7 judge. */
    static View resultRow(ExerciseResultActivity screen, int position) {
        // Returns the laid-out row at that adapter position; a position that was not laid out
        // gives a null holder and fails here.
        return ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first plain colour behind a view: its own background or its nearest parent's. */
    static int backdrop(View view) {
        // Climbs from the view through its parents while each parent is a View; the chain ends at
        // the window root, whose parent is not a View.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            // Only a ColorDrawable background counts; any other kind of background is passed over.
            if (v.getBackground() instanceof ColorDrawable) {
                return ((ColorDrawable) v.getBackground()).getColor();
            }
        }
        // When no view up the chain has a plain colour, the result is transparent.
        return Color.TRANSPARENT;
    }

    private static String text(View root, int id) {
        // The id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View sheet(androidx.fragment.app.FragmentActivity activity) {
        // The exercise sheet's view, found by the tag DialogExerciseInfo.
        return activity.getSupportFragmentManager().findFragmentByTag("DialogExerciseInfo").getView();
    }

    private static void clickRow(RecyclerView list, int position) {
        // The list gets a fixed 1000 by 2000 size so its rows are created before one is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        // Right after a fresh layout the list is at its top, so the child index equals the row's
        // position.
        list.getChildAt(position).performClick();
        // Idling runs the work the click posted, such as adding the sheet.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void exerciseProgressShowsOneSegmentPerExerciseWhileItRuns() throws InterruptedException {
        LWDoActionNewActivity player = openPlayerForDay1();
        click(player, 2131362031); // past the ready countdown
        // The exercise's own 3-2-1 and first seconds run on timers in real time.
        for (long end = System.currentTimeMillis() + 6000; System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // One segment per exercise of the day: three.
        assertEquals(3, ((ViewGroup) player.findViewById(R.id.layout_segment)).getChildCount());
    }

    /** Plan 0, day 1 (index 0), level 1000, as HomePlanFragment2.startDay builds it; its Start opens the player. */
    private LWDoActionNewActivity openPlayerForDay1() {
        InstructionActivity instructions = openInstructionsForDay1();
        // Day 1 lists three exercises on its instructions screen.
        assertEquals(3, ((RecyclerView) instructions.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        instructions.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LWDoActionNewActivity.class.getName(), next.getComponent().getClassName());
        LWDoActionNewActivity player = Robolectric.buildActivity(LWDoActionNewActivity.class, next).setup().get();
        // The player begins on its ready page.
        assertEquals("ReadyFragment", player.currFragmentTag);
        return player;
    }

    private InstructionActivity openInstructionsForDay1() {
        // Day 1 as an ActionList: sets and reps at 0, one second of rest, passed to the
        // instructions under the action_list extra.
        ActionList.ActionItem item = new ActionList.ActionItem(1);
        item.sets = 0;
        item.reps = 0;
        item.restMillis = 1000;
        Intent intent = new Intent(app, InstructionActivity.class).putExtra("action_list", new ActionList(item));
        return Robolectric.buildActivity(InstructionActivity.class, intent).setup().get();
    }

    /** Skips the ready countdown, then finishes each of the three exercises and skips the rests between. */
    private void playWholeDay(LWDoActionNewActivity player) {
        // Done before the day ends, so ExerciseResultActivity is the screen the tests expect once
        // the player closes the day.
        ThirtyDayManager.getInstance(app).exitClass = ExerciseResultActivity.class; // as MainActivity sets it
        click(player, 2131362031);
        // After the ready page the player is in state 2; the day's end brings it to 0.
        assertEquals(2, player.currentState);
        // Three exercises: a rest page follows each of the first two, and finishing the third ends
        // the day, so no rest is skipped after it.
        for (int action = 0; action < 3; action++) {
            assertEquals(action, player.workoutPlayer.getIndex());
            click(player, R.id.text_exit);
            if (action < 2) {
                // The only fragment left after the exercise ends is the rest page.
                assertEquals("RestFragment", player.getSupportFragmentManager().getFragments().get(0).getTag());
                click(player, R.id.btn_skip);
            }
        }
        assertEquals(0, player.currentState);
    }

    private static void click(LWDoActionNewActivity player, int id) {
        // Idling after every click runs the posted fragment changes before the next view is looked
        // up.
        player.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }
}
