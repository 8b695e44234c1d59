/*
 * Step 1/2 page that shows a manual-installation tip, in which the bold parts of the string
 * resource are restyled as coloured, underlined text. Both the download button and that tip open
 * the store through the activity. Each click and the page showing are logged under different event
 * names. Views come from a cache keyed by id, which is cleared when the view is destroyed.
 */
package tts.notfound;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.android.ui.TTSNotFoundActivity;
import com.zj.lib.tts.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tts.TtsManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Step1WaitingFragment extends GuidePage {

    private void setupClicks() {
        Step1WaitingFragment fragment = this;
        ((TextView) getViewById(R.id.tv_btn_download)).setOnClickListener(new View.OnClickListener() {
            final Step1WaitingFragment target;

            {
                target = fragment;
            }

            @Override
            public final void onClick(View view) {
                onDownloadClick(target, view);
            }
        });
        ((TextView) getViewById(R.id.tv_engine_not_found_tip)).setOnClickListener(new View.OnClickListener() {
            final Step1WaitingFragment target;

            {
                target = fragment;
            }

            @Override
            public final void onClick(View view) {
                onDownloadTipClick(target, view);
            }
        });
    }

    /**
     * Shares its action with onDownloadTipClick; only the logged event name differs, so the two
     * taps can be told apart.
     */
    private static final void onDownloadClick(Step1WaitingFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TTSNotFoundActivity activity = this$0.getTtsActivity();
        if (activity != null) {
            activity.openPlayStore();
        }

        TtsManager.getInstance().logEvent("TTSNotFoundStep1WaitingFragment", "click down", false);
    }

    private static final void onDownloadTipClick(Step1WaitingFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TTSNotFoundActivity activity = this$0.getTtsActivity();
        if (activity != null) {
            activity.openPlayStore();
        }

        TtsManager.getInstance().logEvent("TTSNotFoundStep1WaitingFragment", "click down tip", false);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tts_not_found_step1_waiting;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initViews() {
        ((TextView) getViewById(R.id.tv_step)).setText(getString(R.string.step_x, "1/2"));
        String tip = getString(R.string.continue_installation_manually);
        Intrinsics.checkNotNullExpressionValue(tip,"getString(R.string.continue_installation_manually)");
        // This is an exact, case-sensitive replace of the opening tag. For example, "Tap
        // <b>here</b>" becomes "Tap <font ...><u>here</u></font>" after both replaces, so that
        // span is coloured and underlined instead of bold.
        tip = StringsKt.replace(tip, "<b>", "<font color='#004AFF'><u>", false);
        // Closing tags are swapped the same way. Html.fromHtml then renders the rewritten markup
        // as styled text, and a resource without <b> tags is shown unchanged.
        tip = StringsKt.replace(tip, "</b>", "</u></font>", false);
        ((TextView) getViewById(R.id.tv_engine_not_found_tip)).setText(Html.fromHtml(tip));
        this.setupClicks();
        TtsManager.getInstance().logEvent("TTSNotFoundStep1WaitingFragment", "show", false);
    }


    public View getViewById(int id) {
        // Returns a cached view, or looks it up through getView() and caches it. When there is no
        // root or no match, it returns null and caches nothing.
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

    /**
     * newInstance only calls the no-argument constructor, and the page takes no arguments.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Step1WaitingFragment newInstance() {
            return new Step1WaitingFragment();
        }
    }

    public static final Companion Companion=new Companion(null);

}
