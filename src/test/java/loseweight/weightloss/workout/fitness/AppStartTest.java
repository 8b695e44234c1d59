/*
 * Drives the launcher screen in Robolectric for a returning user and for a new user, and follows
 * the intent it starts. Each test calls launch, which builds StartActivity and takes the next
 * activity started on the application. It then builds that activity from the returned intent under
 * ExitTrap. Finally it hands the screen to show, which lays the window out at 720 by 1280, prints
 * its visible texts and writes a PNG. The UserPrefs flag decides the route, so a test must set it
 * before launch runs.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.workout2.UserPrefs;
import loseweight.weightloss.workout.fitness.activity.StartActivity;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivity;

/**
 * Starts the app from its launcher, as a person would, and follows where it goes. Each run prints the screen it
 * reached (activity and visible texts) and saves it as target/screens/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void returningUserReachesHomeWhosePlanTabRunsTheIntegrityCheck() throws Exception {
        // The new-user flag in UserPrefs picks the route out of StartActivity, and false sends the
        // user to the home screen.
        Application app = RuntimeEnvironment.getApplication();
        UserPrefs.setNewUser(app, false);

        // As a reminder's notification opens it: its extras reach the home screen.
        Intent next = launch(new Intent(app, StartActivity.class).putExtra("from_notification", true));
        // The home intent must carry the splash marker and also the notification extra, passed
        // through from the launch intent.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("EXTRA_FROM_SPLASH", false));
        assertTrue(next.getBooleanExtra("from_notification", false));

        // The Plan tab checks the signature too: without the release signature it ends the process.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next);
        // ExitTrap.run runs the setup and keeps the exit status it catches in status, and 0 is the
        // status this test expects.
        ExitTrap trap = ExitTrap.run(() -> controller.setup());
        MainActivity main = controller.get();
        // currentTab 7 is the Plan tab, the tab a returning user lands on.
        assertEquals(7, main.currentTab);
        assertEquals(Integer.valueOf(0), trap.status);
        show("returning-user", main);
    }

    @Test
    public void newUserReachesWelcomeWhoseIntegrityCheckEndsTheProcess() throws Exception {
        // No UserPrefs flag is set here, so StartActivity is expected to route to WelcomeActivity.
        Intent next = launch(new Intent(RuntimeEnvironment.getApplication(), StartActivity.class));
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        // Welcome checks the signature in onCreate: without the release signature it ends the process.
        ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class, next);
        ExitTrap trap = ExitTrap.run(() -> controller.setup());
        assertEquals(Integer.valueOf(0), trap.status);
        show("new-user", controller.get());
    }

    /**
     * Builds StartActivity through setup and requires it to have finished itself. It returns the
     * next activity started on the application, so the caller can build that activity from the
     * returned intent.
     */
    private static Intent launch(Intent intent) {
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(start.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    private static void show(String name, Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measures the window at exactly 720 by 1280 and lays it out before reading texts or
        // drawing, so every saved screen has the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + activity.getClass().getName());
        System.out.println("Texts: " + texts);
        // Bitmap.createBitmap rejects a zero width or height, so each side is kept at 1 or more.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs returns false when the folder already exists, and its result is not needed here.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 does not change the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Texts come out
        // depth-first, each parent before its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
