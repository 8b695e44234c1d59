/*
 * Last page of the guide with three actions. The user can try the engine, finish by going back, or
 * report a remaining problem. Each choice and the page showing are logged through TtsManager.
 * Activity calls are skipped when no activity is returned. Views come from a cache keyed by id,
 * which is cleared when the view is destroyed.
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

public final class Step2CompleteFragment extends GuidePage {
    private static final void onFinishClick(Step2CompleteFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TTSNotFoundActivity activity = this$0.getTtsActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

        TtsManager.getInstance().logEvent("TTSNotFoundStep2CompleteFragment", "click finish", false);
    }

    /**
     * Only logs the event. It needs no fragment, so its listener captures nothing.
     */
    private static final void onProblemClick(View view) {
        TtsManager.getInstance();
        TtsManager.getInstance().logEvent("TTSNotFoundStep2CompleteFragment", "click has problem", false);
    }

    private final void setupClicks() {
        Step2CompleteFragment fragment = this;
        // view_btn_try and tv_finish are used without a null check, so the layout must contain
        // both; view_still_has_problem is optional.
        getViewById(R.id.view_btn_try).setOnClickListener(new View.OnClickListener() {
            final Step2CompleteFragment target;

            {
                target = fragment;
            }

            @Override
            public final void onClick(View view) {
                onTestClick(target, view);
            }
        });
        ((TextView) getViewById(R.id.tv_finish)).setOnClickListener(new View.OnClickListener() {
            final Step2CompleteFragment target;

            {
                target = fragment;
            }

            @Override
            public final void onClick(View view) {
                onFinishClick(target, view);
            }
        });
        View problemView = getViewById(R.id.view_still_has_problem);
        // When the layout lacks the problem view, this step is skipped and no listener is set.
        if (problemView != null) {
            problemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onProblemClick(view);
                }
            });
        }
    }

    private static final void onTestClick(Step2CompleteFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // showTestResultTip is called only when an activity is returned, and the click is logged
        // in every case.
        TTSNotFoundActivity activity = this$0.getTtsActivity();
        if (activity != null) {
            activity.showTestResultTip();
        }

        TtsManager.getInstance().logEvent("TTSNotFoundStep2CompleteFragment", "click test", false);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tts_not_found_step2_complete;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initViews() {
        // setupClicks needs the inflated view, because getViewById returns null before it exists.
        setupClicks();
        TtsManager.getInstance().logEvent("TTSNotFoundStep2CompleteFragment", "show", false);
    }


    public View getViewById(int id) {
        // Returns a cached view, or else finds it through getView() and caches it. A null root or
        // an unknown id gives null and leaves the cache as it is, so later calls retry.
        View view = viewCache.get(id);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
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

        public final Step2CompleteFragment newInstance() {
            return new Step2CompleteFragment();
        }
    }

    public static final Companion Companion=new Companion(null);

}
