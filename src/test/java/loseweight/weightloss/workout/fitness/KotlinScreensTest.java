/*
 * Drives the text-to-speech setup guide and the feedback form under Robolectric, and goes on by
 * clicking their real views. Each screen starts from the intent its caller builds. In the guide
 * test, one controller opens the guide. The test then moves the guide through its fragment pages:
 * it installs a fake engine service and answers the engine's init callback by hand. The feedback
 * tests set the static host config before they build the activity, because the page's behaviour at
 * creation depends on it. They then check the intents it starts and the result codes it leaves.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;
import androidx.appcompat.app.AlertDialog;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.alpha.activity.FeedbackActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ui.TTSNotFoundActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import feedback.ui.FeedbackHelper;
import feedback.ui.ReasonType;
import feedbackform.FeedbackCallback;

import tts.LaunchCounter;
import tts.TtsController;
import tts.notfound.Step1CompleteFragment;
import tts.notfound.Step1WaitingFragment;
import tts.notfound.Step2CompleteFragment;
import tts.notfound.Step2Fragment;

/**
 * The screens written in Kotlin: the TTS-not-found guide and the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class KotlinScreensTest {

    @Test
    public void noEngineOpensTheGuideWhoseStepsAdvanceAsTheEngineAppears() {
        // A screen that speaks finds no engine: the controller opens the guide.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The controller comes from getInstance and is attached to the host before handleNoEngine,
        // so the guide it starts can be read from the host's shadow.
        TtsController controller = TtsController.getInstance(host);
        controller.attach(host);
        controller.handleNoEngine(host, true);
        Intent guide = shadowOf(host).getNextStartedActivity();
        assertEquals(TTSNotFoundActivity.class.getName(), guide.getComponent().getClassName());

        // The guide is built from the exact intent the controller started, so any extras the
        // controller put in it reach the screen.
        ActivityController<TTSNotFoundActivity> screen = Robolectric.buildActivity(TTSNotFoundActivity.class, guide).setup();
        TTSNotFoundActivity activity = screen.get();
        idle();
        // An empty list from Overlaps.onPhones is required for the first page of the guide.
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(activity.getWindow().getDecorView()));

        // Step 1: download sends the user to the store and the page waits.
        page(activity).getView().findViewById(R.id.tv_btn_download).performClick();
        idle();
        // Download must leave for the store app, which is recognised by the package of the next
        // started intent; the page is then expected to have swapped to the waiting fragment.
        assertEquals("com.android.vending", shadowOf(activity).getNextStartedActivity().getPackage());
        assertTrue(page(activity) instanceof Step1WaitingFragment);

        // Back from the store with an engine installed: step 1 is complete.
        ComponentName engine = new ComponentName("com.google.android.tts", "com.google.android.tts.Service");
        // Registering a service that answers the TTS service action makes an engine discoverable
        // through the package manager; pausing and resuming the guide afterwards makes it look
        // again, as coming back from the store would.
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(engine);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(engine,
                new IntentFilter(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE));
        screen.pause().resume();
        idle();
        assertTrue(page(activity) instanceof Step1CompleteFragment);

        // Step 2: the engine is asked whether it speaks the app's language; it does.
        page(activity).getView().findViewById(R.id.tv_btn_next).performClick();
        idle();
        assertTrue(page(activity) instanceof Step2Fragment);
        // The controller's locale is marked available before the engine is created, so the
        // language check passes; the 500 ms idle gives the step time to create its TextToSpeech
        // instance.
        ShadowTextToSpeech.addLanguageAvailability(controller.locale);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertNotNull(tts);
        // Init is reported by hand through the captured listener, and the page reaches the
        // complete fragment only after SUCCESS arrives.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle();
        assertTrue(page(activity) instanceof Step2CompleteFragment);
    }

    @Test
    public void afterNoMatterAMissingEngineOffersTheSettingsInsteadOfTheGuide() {
        // Tapping the guide's no-matter view stores a flag in LaunchCounter. After that,
        // handleNoEngine starts nothing and shows a dialog instead of opening the guide.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TTSNotFoundActivity guide = Robolectric.buildActivity(TTSNotFoundActivity.class).setup().get();
        idle();
        page(guide).getView().findViewById(R.id.view_click_no_matter).performClick();
        try {
            TtsController controller = TtsController.getInstance(host);
            controller.attach(host);
            controller.handleNoEngine(host, true);
            assertNull(shadowOf(host).getNextStartedActivity());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // The flag lives in the shared LaunchCounter.INSTANCE object, so it is reset in
            // finally; otherwise later tests in the same run would see the guide skipped.
            LaunchCounter.INSTANCE.setIgnoreTtsNotFound(false);
        }
    }

    @Test
    public void feedbackPageWithoutItsHostEndsAtOnceWithout602() {
        // The host lives only in memory: a page recreated after the process died has none.
        FeedbackActivity.setHostConfig(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("adapter", FeedbackHelper.class)
                .putExtra("reasonList", new ArrayList<ReasonType>());
        // With no host config, setup alone ends the page, which is left with RESULT_CANCELED and
        // not with the 602 that a sent feedback returns.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void feedbackWithAReasonAndTextIsHandedToAnEmailAndClosesWith602() {
        // The host fills in the form (address, subject) and opens the page with its helper and reasons.
        FeedbackActivity.setHostConfig((context, builder) -> builder.setInfo("help@example.com", "Feedback", "", ""));
        // Two reasons give the list rows at positions 0 and 1; the test later selects the second.
        ArrayList<ReasonType> reasons = new ArrayList<>(Arrays.asList(new ReasonType("Voice"), new ReasonType("Timer")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("adapter", FeedbackHelper.class)
                .putExtra("reasonList", reasons);
        ActivityController<FeedbackActivity> screen = Robolectric.buildActivity(FeedbackActivity.class, intent).setup();
        FeedbackActivity activity = screen.get();
        idle();
        assertEquals(java.util.Collections.emptyList(), Overlaps.onPhones(activity.getWindow().getDecorView()));

        // Too short a text: the submit button shows but does not take clicks.
        EditText input = activity.findViewById(R.id.input_reason);
        input.setText("slow");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_ok_noclick).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_ok).getVisibility());

        RecyclerView reasonList = activity.findViewById(R.id.rv_reason);
        // Selecting the second reason and typing a longer text together bring up the real submit
        // button.
        reasonList.getChildAt(1).performClick();
        input.setText("The timer stops after a minute");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bt_ok).getVisibility());
        activity.findViewById(R.id.bt_ok).performClick();

        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:help@example.com", email.getDataString());
        // The body is the typed text, a blank line, then a bracketed suffix the form appends; it
        // is compared exactly as produced.
        assertEquals("The timer stops after a minute\n\n[0,1]", email.getStringExtra(Intent.EXTRA_TEXT));

        // Leaving for the email app ends the page with 602.
        screen.pause().stop();
        // The 602 result and the finishing are checked only after pause and stop, the lifecycle
        // that leaving for the email app produces.
        assertEquals(602, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackGalleryPickAsksTheGalleryForImages() {
        // A host config is set here as well, because without one the page ends during setup before
        // any photo cell could be tapped.
        FeedbackActivity.setHostConfig((context, builder) -> builder.setInfo("help@example.com", "Feedback", "", ""));
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "Gallery";
        // A gallery activity is registered for the pick intent, so that intent resolves in the
        // package manager during the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(pick, gallery);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedbackActivity.class)
                .putExtra("adapter", FeedbackHelper.class)
                .putExtra("reasonList", new ArrayList<>(Arrays.asList(new ReasonType("Voice"))));
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        idle();
        RecyclerView photos = activity.findViewById(R.id.photo_recyclerview);
        // The first photo cell opens a chooser dialog; clicking its first item is expected to send
        // the image pick intent checked below.
        photos.getChildAt(0).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, 0, 0);

        Intent asked = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, asked.getData());
        assertEquals("image/*", asked.getType());
    }

    /**
     * Returns whatever fragment currently fills ly_fragment, which each guide step replaces, so
     * callers must re-read it after every transition.
     */
    private static Fragment page(TTSNotFoundActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.ly_fragment);
    }

    /**
     * Runs the tasks already due on the main looper without moving the clock; delayed work needs
     * idleFor as in the step 2 check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
