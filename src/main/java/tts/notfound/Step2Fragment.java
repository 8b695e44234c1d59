/*
 * Step 2/2 page that shows the language of the current configuration, with its country when known.
 * Its next button opens the text-to-speech settings through the activity. The page showing and the
 * click are logged through TtsManager. Views are resolved through a cache keyed by id, which is
 * cleared when the view is destroyed.
 */
package tts.notfound;

import android.view.View;
import android.widget.TextView;

import com.google.android.ui.TTSNotFoundActivity;
import com.zj.lib.tts.R;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import tts.TtsManager;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Step2Fragment extends GuidePage {
    private final void setupNextButton() {
        Step2Fragment fragment = this;
        ((TextView) getViewById(R.id.tv_btn_next)).setOnClickListener(new View.OnClickListener() {
            final Step2Fragment target;

            {
                target = fragment;
            }

            @Override
            public final void onClick(View view) {
                onNextClick(target, view);
            }
        });
    }

    private static final void onNextClick(Step2Fragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TTSNotFoundActivity activity = this$0.getTtsActivity();
        if (activity != null) {
            activity.openTtsSettings();
        }

        TtsManager.getInstance().logEvent("TTSNotFoundStep2Fragment", "click next", false);
    }

    private void updateLanguage() {
        // getResources needs the fragment to be attached, so a detached fragment leaves the label
        // untouched.
        if (!isAdded()) {
            return;
        }

        // Reads the configuration's locale field directly. A null locale leaves tv_language as it
        // is in the layout.
        Locale locale = getResources().getConfiguration().locale;

        if (locale != null) {
            TextView languageView = (TextView) getViewById(R.id.tv_language);
            CharSequence displayCountry = locale.getDisplayCountry();
            Intrinsics.checkNotNullExpressionValue(displayCountry,"locale.displayCountry");
            CharSequence text;
            // For example, language "English" with country "United States" gives "English(United
            // States)" with no space, while an empty country gives just "English".
            if (displayCountry.length() > 0) {
                text = locale.getDisplayLanguage() + "(" + locale.getDisplayCountry() + ")";
            } else {
                text = locale.getDisplayLanguage();
            }

            languageView.setText(text);
        }
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tts_not_found_step2;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void initViews() {
        ((TextView) getViewById(R.id.tv_step)).setText(getString(R.string.step_x, "2/2"));
        // The language label is filled before the listener is attached, and both rely on
        // getViewById finding views in the inflated layout.
        updateLanguage();
        setupNextButton();
        TtsManager.getInstance().logEvent("TTSNotFoundStep2Fragment", "show", false);
    }

    public View getViewById(int id) {
        // Cached views are returned directly. On a miss the lookup goes through getView() and only
        // found views are stored, so null is returned while there is no view.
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

        public final Step2Fragment newInstance() {
            return new Step2Fragment();
        }
    }

    public static final Companion Companion=new Companion(null);

}
