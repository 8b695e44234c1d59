/*
 * Builds a FAQ card where the user swipes a looping ViewPager to choose one of three counting
 * modes (countdown, no counting, tempo counting), and saves the choice in UserPrefs. getView
 * inflates the layout and passes it to findView, which sizes the pager and its side padding from
 * the screen width and then calls changeView. changeView turns the two saved flags into a page
 * index, installs the adapter, and adds a listener; when the user selects a page, the listener
 * writes both flags back and refreshes the texts through changeCountingViewCheck. The two boolean
 * fields carry the current mode between these steps.
 */
package com.cylalor.thirtydaylib.views;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.cylalor.thirtydaylib.R;

import app.workout2.ScreenUtils;
import app.workout2.UserPrefs;

import app.picker.ZoomPageTransformer;

import elvolor.PrologAdapter;

import vh.BaseFaqView;

import zh.FaqItem;

public class FAQSoundCountingDetailsView extends BaseFaqView {
    private TextView countingInfoTv;
    private TextView countingTitle;

    private boolean enableCountDown;
    private boolean enableCounting;

    private ViewPager viewPager;

    /**
     * Set by findView before changeView passes it to the ZoomPageTransformer, so findView must run
     * before changeView.
     */
    private int countPadding = 0;

    public FAQSoundCountingDetailsView(Activity context) {
        super(context);
    }

    @Override
    public View getView(ViewGroup parent, FaqItem item) {
        // Returns null instead of a view when the parent, its context or the item is missing, so
        // callers must handle a null result.
        if (parent == null || parent.getContext() == null || item == null) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.view_faq_sound_counting_details, parent, false);
        findView(v);
        // Replaces the layout params from inflation with full width and wrap-content height.
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return v;
    }

    private void changeCountingViewCheck() {
        // Countdown wins over counting, so if both stored flags are true the countdown texts are
        // shown.
        if (enableCountDown) {
            countingInfoTv.setText(R.string.countdown_des);
            countingTitle.setText(R.string.countdown);
        } else if (enableCounting) {
            countingInfoTv.setText(R.string.counting_des);
            countingTitle.setText(R.string.tempo_counting);
        } else {
            countingInfoTv.setText(R.string.no_counting_des);
            countingTitle.setText(R.string.no_counting);
        }
    }

    private void changeView(final Context context) {
        enableCountDown = UserPrefs.isCountdownEnabled(context);
        enableCounting = UserPrefs.isCountingEnabled(context);

        // Maps the flags to a page: countdown gives 0, counting alone gives 2, neither gives 1.
        // For example, countdown false and counting false first gives 2, and the next line turns
        // that into 1.
        int selectIndext = enableCountDown ? 0 : 2;
        selectIndext = selectIndext == 2 && !enableCounting ? 1 : selectIndext;

        changeCountingViewCheck();
        PrologAdapter adapter = new PrologAdapter(context, selectIndext, ContextCompat.getColor(context, R.color.white));
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(0);
        // start in the middle of the virtually endless page range
        viewPager.setCurrentItem(selectIndext + 1073741823);
        viewPager.setPageTransformer(false, new ZoomPageTransformer(countPadding));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                // The start position is selectIndext + 1073741823, and 1073741823 % 3 is 0, so the
                // modulo gives back the mode index. Starting at 2 puts the pager at 1073741825,
                // and 1073741825 % 3 is 2, which is tempo counting. Case 1 is handled by default.
                switch (i % 3) {
                    case 0:
                        enableCountDown = true;
                        enableCounting = false;
                        countingTitle.setText(R.string.countdown);
                        break;
                    default:
                        enableCountDown = false;
                        enableCounting = false;
                        countingTitle.setText(R.string.no_counting);
                        break;
                    case 2:
                        enableCountDown = false;
                        enableCounting = true;
                        countingTitle.setText(R.string.tempo_counting);
                        break;
                }

                // Each page selection is saved at once, so leaving the screen keeps the last mode
                // shown.
                UserPrefs.setCountdownEnabled(context, enableCountDown);
                UserPrefs.setCountingEnabled(context, enableCounting);

                changeCountingViewCheck();
                // Passes the raw, unreduced pager position, not i % 3.
                adapter.selectPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        changeCountingViewCheck();
    }

    private void findView(View view) {
        countingInfoTv = view.findViewById(R.id.counting_info_tv);
        countingTitle = view.findViewById(R.id.counting_tv);
        viewPager = view.findViewById(R.id.vp_counting);

        // The cast requires the inflating context to be an Activity, or a ClassCastException is
        // thrown here.
        int screenWidth = ScreenUtils.getScreenWidth((Activity) view.getContext());
        int page_width = Float.valueOf(view.getContext().getResources().getDimension(R.dimen.dp_430)).intValue();
        // On wide screens the pager is fixed at dp_430 wide with dp_126 padding. On other screens
        // the padding centres a dp_174 page: a 1080 px screen with dp_174 at 522 px gives (1080 -
        // 522) / 2 = 279 px per side.
        if (screenWidth > page_width) {// 防止viewpager太大了
            ConstraintLayout.LayoutParams vpLayoutParams = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
            vpLayoutParams.width = page_width;
            viewPager.setLayoutParams(vpLayoutParams);

            countPadding = Float.valueOf(view.getContext().getResources().getDimension(R.dimen.dp_126)).intValue();
        } else {
            countPadding = Float.valueOf((screenWidth - view.getContext().getResources().getDimension(R.dimen.dp_174)) / 2).intValue();
        }
        viewPager.setPadding(countPadding, 0, countPadding, 0);

        changeView(view.getContext());
    }
}
