/*
 * A tip row showing an image, a title and a like button, inflated from a direction-specific
 * layout. setData keeps the given TipInfo, binds its title, sets the like state and starts a Glide
 * load of the image. A row click reports the tip id to the listener. A like click flips liked on
 * that same TipInfo object and reports the new state, so the caller's object reflects it.
 */
package com.google.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.ui.view.like.LikeButton;
import com.cylalor.explore.R;

import property.TextProperties;

import search.ScreenWakeHelper;

import model.TipInfo;

public class SubTipView extends RelativeLayout {

    /**
     * Set by setData and shared with the caller; both click handlers read it, so setData must run
     * before any click.
     */
    private TipInfo data;
    private ImageView iconView;
    private TextView titleView;
    /**
     * Optional; with none set, clicks do nothing except the local like toggle.
     */
    private SubTipClickListener clickListener;
    private LikeButton likeButton;

    public SubTipView(Context context) {
        super(context);
        init(context);
    }

    public SubTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SubTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        int resId =  ScreenWakeHelper.getInstance().isRtl(context)?
                R.layout.explore_sub_tips_view_rtl:R.layout.explore_sub_tips_view;
        LayoutInflater.from(context).inflate(resId, this);
        initViews();
    }

    protected void initViews() {
        // 处理View点击相应间变色的问题
        TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                typedValue, true);
        TypedArray typedArray = getContext().getTheme()
                .obtainStyledAttributes(typedValue.resourceId, new int[] {android.R.attr.selectableItemBackground});
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        setBackground(drawable);
        iconView = (ImageView) findViewById(R.id.iv_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
        likeButton = (LikeButton) findViewById(R.id.prise_lbt);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != clickListener) {
                    clickListener.onClick(data.id);
                }
            }
        });
        likeButton.setOnClickListener(new  OnClickListener(){
            @Override
            public void onClick(View v) {
                // liked 1 means liked. The state flips locally even with no listener. Unliking
                // reports 2, liking reports 1.
                if (data.liked == 1){
                    data.liked = 0 ;
                    if (null != clickListener) {
                        clickListener.onLiked(data.id, 2);
                    }
                }else {
                    data.liked = 1 ;
                    if (null != clickListener) {
                        clickListener.onLiked(data.id, 1);
                    }
                }
                // Uses the new local state, so the button matches data.liked after the toggle.
                likeButton.setLiked(data.liked == 1 ? true : false,true);
            }
        });
    }


    public ImageView getIconView() {
        return iconView;
    }

    public void setData(TipInfo data) {
        this.data = data;
        TextProperties.create(data.title).bindTo(titleView);
        // Sets the stored state with false as second argument, while the toggle in the click
        // handler passes true.
        likeButton.setLiked((data.liked == 1) ? true : false,false);
        // DATA caches the downloaded source data on disk rather than the decoded image; the
        // placeholder shows until the load finishes, and the image is center cropped into
        // iconView.
        RequestBuilder<Drawable> builder = Glide.with(getContext())
                .load(data.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA);
        RequestBuilder<Drawable> placehoder = builder.placeholder(R.drawable.explore_tips_sublist_item_placehoder);
        RequestBuilder<Drawable> contor = placehoder.centerCrop();
        contor.into(iconView);
    }

    /**
     * 点击监听
     */
    public void setOnSubTipClickListener(SubTipClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Callbacks for row and like clicks; onLiked receives 1 when the tip became liked and 2 when
     * it was unliked, and this view passes no other value.
     */
    public interface SubTipClickListener {
        void onClick(int id);

        void onLiked(int id, int selected);
    }
}
