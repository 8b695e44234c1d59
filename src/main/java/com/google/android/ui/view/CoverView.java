/*
 * A rounded card that stacks a full-size image view and a full-size gradient view, with the
 * gradient added second so it draws over the image. Setting the radius updates both the card and
 * the image view, and a changed radius rebuilds the gradient so its corners match the card. An
 * optional max radius mode sets the radius to half the shorter side. Shadow can be switched
 * between zero and a dimension resource.
 */
package com.google.android.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.RequestBuilder;
import com.cylalor.explore.R;

import imaging.ImageLoader;
import utils.GradientFactory;

public class CoverView extends CardView {

    /**
     * Elevation in pixels read from a dimension resource in init; setShowShadow switches between
     * it and zero.
     */
    private int shadowElevation;

    private RadiusImage radiusImage;
    private View gradientView;
    /**
     * Last colors given to setGradient, kept so a radius change can rebuild the gradient.
     */
    private int[] gradientColors;
    private boolean maxRadiusEnabled;

    public CoverView(Context context) {
        super(context);
        init(context);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void updateMaxRadius(int width, int height) {
        if (maxRadiusEnabled && width > 0 && height > 0) {
            // Half the shorter side makes the short edges fully round, e.g. 120 by 80 pixels gives
            // radius 40; nonpositive sizes or a disabled flag leave the radius alone.
            int radius = Math.min(width, height) / 2;
            setRadius(radius);
        }


    }


    private void init(Context context) {
        shadowElevation = (int) context.getResources().getDimension(R.dimen.explore_view_elevation);
        // Runs before addViews, so radiusImage is still null here and no gradient is set yet; only
        // the card radius is reset.
        setRadius(0);
        setCardElevation(0);
        setCardBackgroundColor(Color.TRANSPARENT);
        addViews(context);
        setPreventCornerOverlap(false);
        setUseCompatPadding(false);
    }

    protected void addGradientView(Context context) {
        gradientView = new View(context);
        gradientView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(gradientView);
    }


    protected void addImageView(Context context) {
        radiusImage = new RadiusImage(context);
        radiusImage.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        radiusImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(radiusImage);
    }

    protected void addViews(Context context) {
        addImageView(context);
        addGradientView(context);
    }


    public void setRadiusConfig(boolean isEnabled, int width, int height) {
        maxRadiusEnabled = isEnabled;
        updateMaxRadius(width, height);
    }

    /**
     * 设置渐变背景
     */
    public void setGradient(int[] gradientColors) {
        this.gradientColors = gradientColors;
        if (gradientColors != null && gradientView != null) {
            GradientDrawable gradientDrawable = GradientFactory.createGradientDrawable(gradientColors);
            if (gradientDrawable != null) {
                float radius = getRadius();
                // Eight values, an x and y radius for each of the four corners, all equal to the
                // card radius.
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                gradientView.setBackground(gradientDrawable);
            }
        }
    }

    /**
     * 设置图片
     */
    public void setImage(String url) {
        // Null or empty urls are ignored; exceptions thrown while starting the load are printed,
        // not rethrown.
        if (!TextUtils.isEmpty(url) && radiusImage != null) {
            try {
                RequestBuilder<Drawable> center = ImageLoader.load(getContext(), url).centerCrop();
                center.into(radiusImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否显示最大圆角
     */
    public void setMaxRadius(boolean maxRadiusEnabled) {
        this.maxRadiusEnabled = maxRadiusEnabled;
        if (!maxRadiusEnabled) return;
        // Layout params must already exist; MATCH_PARENT or WRAP_CONTENT give negative sizes, so
        // only fixed pixel sizes produce a radius. Turning the flag off does not reset the radius.
        updateMaxRadius(getLayoutParams().width, getLayoutParams().height);
    }

    @Override
    public void setRadius(float radius) {
        float oldRadius = getRadius();
        super.setRadius(radius);
        if (radiusImage != null) {
            radiusImage.setRadus(radius);
        }
        // Only a real change rebuilds the gradient, so setting the same radius again creates no
        // new drawable.
        if (oldRadius != radius) {
            setGradient(gradientColors);
        }

    }

    public void setShowShadow(boolean show) {
        if (show) {
            setCardElevation(shadowElevation);
        } else {
            setCardElevation(0);
        }
    }


}
