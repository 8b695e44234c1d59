/*
 * Runs the guide as a step machine, going from STEP1 to STEP2 to DONE, and reports each step
 * change and each check result to the listener. Step 2 starts a throwaway TextToSpeech instance
 * and waits for its init callback. Advancing a step clears the started flag, so onResume rechecks
 * only a step whose check was started and has not yet passed.
 */
package com.zj.lib.tts.utils;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import ne.GuideStepType;
import tts.TtsController;

/**
 * The checks behind the TTS-not-found guide. Step 1 passes when a speech engine is installed;
 * step 2 when that engine speaks the app's language. A started check is run again on resume,
 * since the user comes back from the store or the system settings.
 */
public class TTSGuideHelper {

    public interface GuideListener {
        void onStep1Checked(boolean isComplete);

        void onStep2Checked(boolean isComplete);

        void onStepChanged(GuideStepType currStep);
    }

    private final Activity activity;
    private final GuideListener listener;
    private GuideStepType step = GuideStepType.STEP1;
    private boolean checkStarted;
    private TextToSpeech tts;

    public TTSGuideHelper(Activity activity, GuideListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void init() {
        step = GuideStepType.STEP1;
        checkStarted = false;
        listener.onStepChanged(step);
    }

    public void onResume() {
        if (checkStarted) {
            check();
        }
    }

    public void startCheck() {
        checkStarted = true;
        check();
    }

    private void check() {
        if (step == GuideStepType.STEP1) {
            boolean installed = TtsController.isSupported(activity);
            // The step moves before the result is reported, so the listener gets
            // onStepChanged(STEP2) first and then onStep1Checked(true).
            if (installed) {
                setStep(GuideStepType.STEP2);
            }
            listener.onStep1Checked(installed);
        } else if (step == GuideStepType.STEP2) {
            checkLanguage();
        }
    }

    private void checkLanguage() {
        // Only one probe engine lives at a time; a probe still waiting is shut down, and its late
        // callback is ignored.
        shutdown();
        // The one-slot array lets the callback compare itself with the current probe, because the
        // local variable is still being assigned when the callback is built.
        final TextToSpeech[] engine = new TextToSpeech[1];
        engine[0] = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (engine[0] != tts || step != GuideStepType.STEP2) {
                    return;
                }
                // LANG_AVAILABLE and the country-level codes are 0 or above. Missing data or an
                // unsupported language gives a negative code; for example, LANG_MISSING_DATA (-1)
                // fails the step.
                boolean speaks = status == TextToSpeech.SUCCESS
                        && tts.isLanguageAvailable(TtsController.getInstance(activity).locale) >= TextToSpeech.LANG_AVAILABLE;
                shutdown();
                if (speaks) {
                    setStep(GuideStepType.DONE);
                }
                listener.onStep2Checked(speaks);
            }
        });
        tts = engine[0];
    }

    private void setStep(GuideStepType newStep) {
        step = newStep;
        checkStarted = false;
        listener.onStepChanged(step);
    }

    private void shutdown() {
        if (tts != null) {
            try {
                tts.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
            tts = null;
        }
    }

    public void release() {
        checkStarted = false;
        shutdown();
    }
}
