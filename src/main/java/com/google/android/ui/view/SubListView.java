/*
 * A list row inflated from a left-to-right or right-to-left layout chosen by ScreenWakeHelper,
 * holding an icon cover view, a title and short content text. bindViews gives it the theme's press
 * feedback background and finds the children. bindData then fills them from property objects, and
 * setIconSize resizes the icon in dp.
 */
package com.google.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylalor.explore.R;

import property.IconProperty;
import property.TextProperty;

import search.ScreenWakeHelper;
import utils.ScreenUtils;

public class SubListView extends RelativeLayout {
    private TextView contentView;// 内容
    private CoverView iconView;
    private TextView titleView;

    public SubListView(Context context) {
        super(context);
        initView(context);
    }

    public SubListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SubListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        int resId = ScreenWakeHelper.getInstance().isRtl(context) ?
                R.layout.explore_sub_list_view_rtl: R.layout.explore_sub_list_view;
        // Passing this as root attaches the layout's views to this row, so bindViews must come
        // after it for findViewById to find them.
        LayoutInflater.from(context).inflate(resId, this);
        bindViews();
    }

    protected void bindViews() {
        // 处理View点击相应间变色的问题
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                typedValue, true);
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(typedValue.resourceId, new int[] {android.R.attr.selectableItemBackground});
        Drawable drawable=typedArray.getDrawable(0);
        typedArray.recycle();
        setBackground(drawable);

        iconView = (CoverView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_short_content);
    }


    /**
     * 给当前view设置图标、标题和内容。
     */
    public void bindData(IconProperty icon, TextProperty title, TextProperty content) {
        // title must not be null; a null content or icon is skipped and leaves whatever was bound
        // to that view before.
        title.bindTo(titleView);
        if (null != content) {
            content.bindTo(contentView);
        }
        if (null != icon) {
            icon.bindTo(iconView);
        }
    }

    public  void setIconSize(int dp){
        if(dp>0&&iconView!=null){
            // Assumes the icon's layout params are RelativeLayout params; width and height get the
            // same pixel count, so the icon stays square. Sizes of zero or less are ignored.
            RelativeLayout.LayoutParams lp = (LayoutParams) iconView.getLayoutParams();
            lp.width= ScreenUtils.dpToPx(getContext(),(float) dp);
            lp.height= ScreenUtils.dpToPx(getContext(),(float) dp);
            iconView.setLayoutParams(lp);
        }
    }

}
