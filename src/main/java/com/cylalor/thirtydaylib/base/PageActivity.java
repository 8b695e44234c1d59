package com.cylalor.thirtydaylib.base;

import android.view.View;
import android.view.ViewGroup;

import com.cylalor.thirtydaylib.R;

/**
 * The page base of the build ShareActivity comes from, on this build's BaseActivity: a content layout
 * above a footer layout. The page binds the content's views, then finds its views and loads its data;
 * refreshContent fills the views again in a given mode.
 */
public abstract class PageActivity extends BaseActivity {

    public abstract View bindViews(View view);

    public abstract String getPageName();

    public abstract int getContentLayoutId();

    public abstract int getFooterLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void refreshContent(int mode);

    @Override
    public int getLayoutId() {
        return R.layout.activity_page;
    }

    @Override
    public String getScreenName() {
        return getPageName();
    }

    @Override
    public void setupData() {
    }

    @Override
    public void setupViews() {
        ViewGroup content = findViewById(R.id.page_content);
        bindViews(getLayoutInflater().inflate(getContentLayoutId(), content, true));
        ViewGroup footer = findViewById(R.id.page_footer);
        getLayoutInflater().inflate(getFooterLayoutId(), footer, true);
        initViews();
        initData();
    }

    @Override
    public void setupListeners() {
    }
}
