/*
 * Shows one FAQ entry as a title plus either a custom view built by reflection from the item's
 * class or the plain text body, with two spacer views sized from the screen height. Callers open
 * it through start, which parcels a FaqItem, or startWithKey, which passes a key that
 * TaskUtils.loadFAQData resolves asynchronously through a FAQDataCallback holding this activity.
 * The fromKey flag set in initData is shared state that decides whether backToFAQ relaunches
 * FAQActivity on exit. The back key and the home button both route through backToFAQ, and pause,
 * resume and destroy are forwarded to any custom view.
 */
package com.cylalor.faqlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cylalor.faqlib.R;
import com.cylalor.faqlib.base.BaseActivity;
import app.workout2.ScreenUtils;
import com.cylalor.faqlib.utils.StatusBarUtils;
import com.cylalor.faqlib.utils.TaskUtils;

import java.lang.reflect.InvocationTargetException;

import vh.BaseFaqView;
import zh.FaqItem;

/**
 * Detail screen for one FAQ entry, opened either with a parcelled FaqItem or with a key that is
 * resolved asynchronously.
 */
public class FAQDetailsActivity extends BaseActivity {

    private TextView nameTv;
    private TextView contentTv;
    private LinearLayout contentLayout;
    private ConstraintLayout sendLayout;
    private View heightView;
    private View heightBottomView;
    /**
     * Set only once a custom view has actually been added to the layout; it stays null on the text
     * path, which is why each lifecycle forward checks it.
     */
    private BaseFaqView faqView;
    private boolean fromKey = false;
    /**
     * Handed to FAQActivity.start on a key-opened exit; nothing in this class assigns them, so
     * they keep their default of 0 unless set from outside.
     */
    int groupPosition, childPosition;

    /**
     * Only a key-opened screen relaunches FAQActivity at the stored group and child positions
     * before closing. A screen opened with a FaqItem just finishes.
     */
    final void backToFAQ() {
        if (fromKey) {
            FAQActivity.start(this, groupPosition, childPosition);
        }
        finish();
        // Called after finish so the exit slides the reverse way of the enter animation used by
        // start and startWithKey.
        overridePendingTransition(R.anim.faq_slide_in_left, R.anim.faq_slide_out_right);
    }

    @Override
    public int getLayoutId() {
        return R.layout.faq_activity_default_faq;
    }

    @Override
    public void initView() {
        nameTv = findViewById(R.id.name_tv);
        contentTv = findViewById(R.id.content_tv);
        contentLayout = findViewById(R.id.content_ll);
        sendLayout = findViewById(R.id.send_cl);
        heightView = findViewById(R.id.height_view);
        heightBottomView = findViewById(R.id.height_bottom_view);
    }

    @Override
    public void initData() {
        String key = getIntent().getStringExtra("intent_key");
        // A non-empty key wins, so any parcelled FaqItem in the same intent is ignored.
        if (!TextUtils.isEmpty(key)) {
            fromKey = true;
            TaskUtils.loadFAQData(FAQDetailsActivity.this, new FAQDataCallback(this, key));
        } else {
            fromKey = false;
            FaqItem m = getIntent().getParcelableExtra("intent_vo");
            // Without a FaqItem there is nothing to show, so the screen closes at once.
            if (m == null) {
                backToFAQ();
                return;
            }
            bindData(m);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            backToFAQ();
        }
        // The superclass still runs after home is handled, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initStatusBar() {
        // Devices below API 23 get a separate status bar color and the false flag; API 23 and
        // above get the accent color with true.
        if (Build.VERSION.SDK_INT < 23) {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.faq_details_status_color_l), false);
        } else {
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.faq_colorAccent), true);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (faqView != null) {
            faqView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (faqView != null) {
            faqView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The activity's own destroy runs before the custom view is told to release.
        super.onDestroy();
        if (faqView != null) {
            faqView.onDestroy();
        }
    }

    final void bindData(FaqItem m) {
        nameTv.setText(m.getTitle());
        // The custom view is tried first; on success the text view is hidden so only one body
        // shows.
        boolean isCustom = addCustomView(m);
        if (isCustom) {
            contentTv.setVisibility(View.GONE);
        } else {
            String content = m.getContent();
            // prefix a right-to-left mark for RTL languages
            if (com.cylalor.faqlib.utils.LanguageUtils.isRtl(this)) {
                // Concatenating the Spanned mark with the String yields plain text, and content
                // itself is set as-is, not parsed as HTML.
                content = Html.fromHtml("&#8207;") + content;
            }
            contentTv.setText(content);
        }

        // Spacers scale with the screen: on a 1920 px screen the top one is 1920/12 = 160 px and
        // the bottom one is (int)(1920 * 0.15) = 288 px.
        heightView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(FAQDetailsActivity.this) /12));
        heightBottomView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getScreenHeight(FAQDetailsActivity.this) * 0.15)));

        sendLayout.setOnClickListener(new BackClickListener(this));
    }

    public static void start(Activity activity, FaqItem m) {
        Intent it = new Intent(activity, FAQDetailsActivity.class);
        // The extra names must match the ones initData reads, "intent_vo" here and "intent_key" in
        // startWithKey.
        it.putExtra("intent_vo", m);
        activity.startActivity(it);
        activity.overridePendingTransition(R.anim.faq_slide_in_right, R.anim.faq_slide_out_left);
    }

    public static void startWithKey(Activity activity, String key) {
        Intent it = new Intent(activity, FAQDetailsActivity.class);
        it.putExtra("intent_key", key);
        activity.startActivity(it);
        activity.overridePendingTransition(R.anim.faq_slide_in_right, R.anim.faq_slide_out_left);
    }

    /**
     * The custom class needs a public constructor taking an Activity. Any reflection failure, or a
     * class that is not a BaseFaqView, falls back to the text body.
     */
    private boolean addCustomView(FaqItem m) {
        Class customViewCls = m.getCustomViewClass();
        BaseFaqView faqCustomView = null;
        if (customViewCls != null) {
            try {
                // Only a public constructor taking exactly an Activity is found; the class is
                // fetched again from the item rather than from customViewCls.
                Object obj = m.getCustomViewClass().getConstructor(Activity.class).newInstance(FAQDetailsActivity.this);
                // An instance of any other type is dropped without an error, leaving the text
                // path.
                if (obj instanceof BaseFaqView) {
                    faqCustomView = (BaseFaqView) obj;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (faqCustomView != null) {
            // The layout is passed as parent along with the item; a null view also means the text
            // body is used.
            View customView = faqCustomView.getView(contentLayout, m);
            if (customView != null) {
                faqView = faqCustomView;
                // Index 1 puts the view after the layout's first child, so contentLayout must
                // already hold at least one child or addView throws.
                contentLayout.addView(customView, 1);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backToFAQ();
            // Returning true consumes the key, so the default back handling never runs and
            // backToFAQ alone closes the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
