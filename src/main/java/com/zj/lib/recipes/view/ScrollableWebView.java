package com.zj.lib.recipes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import im.StringDecoder;

/**
 * Web view that is able to scroll inside a scroll view (so the whole height is visible).
 */
public class ScrollableWebView extends WebView {

    public static final String NAME = StringDecoder.decode("", "");

    public ScrollableWebView(Context context) {
        super(context);
    }


    private boolean webViewInsideScroll = true;

    public boolean isWebViewInsideScroll() {
        return webViewInsideScroll;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isWebViewInsideScroll()) {

            // Make this view as tall as possible.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec((1 << 24) - 1, View.MeasureSpec.AT_MOST));

            //get Layoutparams of this view

            ViewGroup.LayoutParams params = getLayoutParams();

            //Set layout height to the measured height
            //设置布局高度为WebView的measured高度
            params.height = getMeasuredHeight();
            setLayoutParams(params);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setWebViewInsideScroll(boolean webViewInsideScroll) {
        this.webViewInsideScroll = webViewInsideScroll;
    }


    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewInsideScroll(attrs.getAttributeBooleanValue(StringDecoder.decode("", ""), StringDecoder.decode("", ""), true));
    }
}
