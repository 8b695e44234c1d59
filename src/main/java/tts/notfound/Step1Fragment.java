/*
 * Opening page of the guide with two actions. A download button opens the store through the
 * activity, and a second view dismisses the guide after setting LaunchCounter's ignore flag. Each
 * action and the page showing are logged through TtsManager. Views are resolved through a cache
 * keyed by id, which is cleared when the view is destroyed.
 */
package tts.notfound;

import android.view.View;
import android.widget.TextView;

import com.google.android.ui.TTSNotFoundActivity;
import com.zj.lib.tts.R;

import java.util.LinkedHashMap;
import java.util.Map;

import tts.LaunchCounter;
import tts.TtsManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Step1Fragment extends GuidePage {

    private final void setupClicks() {
        Step1Fragment fragment = this;
        ((TextView) getViewById(R.id.tv_btn_download)).setOnClickListener(new View.OnClickListener() {
            final Step1Fragment target;

            {
                target = fragment;
            }

            @Override
            public final void onClick(View view) {
                onDownloadClick(target, view);
            }
        });
        // Unlike the download button, this view is not cast, so any View type in the layout works.
        // A missing id would still make setOnClickListener throw.
        View noMatterView = getViewById(R.id.view_click_no_matter);
        noMatterView.setOnClickListener(new View.OnClickListener() {
            final Step1Fragment target;

            {
                target = fragment;
            }

            @Override
            public final void onClick(View view) {
                onNoMatterClick(target, view);
            }
        });
    }

    private static final void onDownloadClick(Step1Fragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Opening the store is skipped when no activity is returned, but the event is still
        // logged.
        TTSNotFoundActivity activity = this$0.getTtsActivity();
        if (activity != null) {
            activity.openPlayStore();
        }

        TtsManager.getInstance().logEvent("TTSNotFoundStep1Fragment", "click download", false);
    }

    private static final void onNoMatterClick(Step1Fragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The flag is set before leaving, and it is set even when no activity is available to go
        // back.
        LaunchCounter.INSTANCE.setIgnoreTtsNotFound(true);
        TTSNotFoundActivity activity = this$0.getTtsActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

        TtsManager.getInstance().logEvent("TTSNotFoundStep1Fragment", "click no matter", false);
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tts_not_found_step1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initViews() {
        // setupClicks needs the inflated view, because getViewById returns null without it.
        this.setupClicks();
        TtsManager.getInstance().logEvent("TTSNotFoundStep1Fragment", "show", false);
    }

    public View getViewById(int id) {
        // A cache hit returns at once. On a miss the view is found through getView() and stored. A
        // null root or unknown id returns null without storing anything.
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

        public final Step1Fragment newInstance() {
            return new Step1Fragment();
        }
    }


    public static final Companion Companion=new Companion(null);


}
