/*
 * Step 1/2 completion page that labels the step, wires the next button to the activity's
 * startStep2, and logs a show event and a click event. Views are looked up through a per-instance
 * cache keyed by id, which is cleared when the view is destroyed.
 */
package tts.notfound;

import android.view.View;
import android.widget.TextView;

import com.google.android.ui.TTSNotFoundActivity;
import com.zj.lib.tts.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tts.TtsManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Step1CompleteFragment extends GuidePage {

    private final void setupNextButton() {
        Step1CompleteFragment fragment = this;
        ((TextView) getViewById(R.id.tv_btn_next)).setOnClickListener(new View.OnClickListener() {
            final Step1CompleteFragment target;

            {
                // Keeps the fragment so that the static handler can reach its activity.
                target = fragment;
            }

            @Override
            public final void onClick(View view) {
                onNextClick(target, view);
            }
        });
    }

    private static final void onNextClick(Step1CompleteFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // When no activity is returned, the step change is skipped but the click is still logged.
        TTSNotFoundActivity activity = this$0.getTtsActivity();
        if (activity != null) {
            activity.startStep2();
        }

        TtsManager.getInstance().logEvent("TTSNotFoundStep1CompleteFragment", "click btn", false);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tts_not_found_step1_complete;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initViews() {
        ((TextView) getViewById(R.id.tv_step)).setText(getString(R.string.step_x, "1/2"));
        // getViewById returns null when there is no view yet, and setting the listener on that
        // null would then throw.
        setupNextButton();
        TtsManager.getInstance().logEvent("TTSNotFoundStep1CompleteFragment", "show", false);
    }


    public View getViewById(int i) {
        // Returns the cached view if there is one; otherwise it finds the view in the fragment's
        // root and caches it. A missing root or unknown id gives null and caches nothing, so a
        // later call looks again.
        View view = viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    viewCache.put(i, view);
                    return view;
                }
            }
            return null;
        }
        return view;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Step1CompleteFragment newInstance() {
            return new Step1CompleteFragment();
        }
    }

    public static final Companion Companion=new Companion(null);

}
