/*
 * Builds step 2/2 of the TTS-not-found guide from its layout. initViews sets the step label, wires
 * the next button to reopen the system voice settings through the hosting guide activity, and logs
 * a show event. Each click also logs a click event.
 */
package tts.notfound;

import android.view.View;
import android.widget.TextView;

import com.google.android.ui.TTSNotFoundActivity;
import com.zj.lib.tts.R;

import tts.TtsManager;

/**
 * Step 2 page shown while the user sets the voice language in the system settings; next opens
 * those settings again.
 */
public final class Step2WaitingPage extends GuidePage {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tts_not_found_step2_waiting;
    }

    @Override
    public void initViews() {
        View root = getRootView();
        ((TextView) root.findViewById(R.id.tv_step)).setText(getString(R.string.step_x, "2/2"));
        root.findViewById(R.id.tv_btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTtsActivity is null when the page has no guide host; the click then only
                // logs.
                TTSNotFoundActivity activity = getTtsActivity();
                if (activity != null) {
                    activity.openTtsSettings();
                }
                TtsManager.getInstance().logEvent("TTSNotFoundStep2WaitingPage", "click next", false);
            }
        });
        TtsManager.getInstance().logEvent("TTSNotFoundStep2WaitingPage", "show", false);
    }

    public static Step2WaitingPage newInstance() {
        return new Step2WaitingPage();
    }
}
