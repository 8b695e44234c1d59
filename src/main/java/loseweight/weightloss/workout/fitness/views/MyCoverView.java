/*
 * A CardView holding two full-size children, an image and a gradient overlay, stacked in the order
 * initViews adds them: image first, so the gradient draws on top. Corners are kept in step:
 * setRadius passes the radius to the image and, when it changed, rebuilds the gradient from the
 * stored colours with matching corners. Shadow and radius start at zero with a transparent
 * background; setShowShadow, setMaxRadius and setRadius change them later.
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.RequestBuilder;
import com.google.android.ui.view.RadiusImage;

import loseweight.weightloss.workout.fitness.R;

import sh.GradientFactory;
import imaging.ImageLoader;

public class MyCoverView extends CardView {
    private RadiusImage imageView;
    private View gradientView;
    private int[] gradientColors;
    private int shadowElevation;
    private boolean maxRadiusEnabled;

    public MyCoverView(Context context) {
        super(context);
        init(context);
    }

    public MyCoverView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public MyCoverView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    /**
     * Only positive explicit sizes count, so match_parent (-1) and wrap_content (-2) leave the
     * radius unchanged. Integer division happens before the cast: 120 by 81 gives 40.0f, which
     * rounds the short sides fully.
     */
    private void updateMaxRadius(int i, int i2) {
        if (this.maxRadiusEnabled && i > 0 && i2 > 0) {
            setRadius((float) (Math.min(i, i2) / 2));
        }
    }

    private void init(Context context) {
        // Read once from resources and truncated to an int; setShowShadow uses it.
        this.shadowElevation = (int) context.getResources().getDimension(R.dimen.home_card_shadow_elevation);
        setRadius(0.0f);
        setCardElevation(0.0f);
        setCardBackgroundColor(0);
        // The setRadius(0) above runs before the children exist, so the image and gradient receive
        // a radius only when it later changes.
        initViews(context);
        setPreventCornerOverlap(false);
        setUseCompatPadding(false);
    }

    protected void initViews(Context context) {
        initImageView(context);
        initGradientView(context);
    }


    public void setGradient(int[] iArr) {
        // The colours are stored even when null or before the gradient view exists, so a later
        // setRadius can reapply them.
        int[] iArr2 = this.gradientColors = iArr;
        if (iArr2 != null && this.gradientView != null) {
            GradientDrawable createGradient = GradientFactory.createGradient(iArr2);
            if (createGradient != null) {
                float radius = getRadius();
                // GradientDrawable expects eight values: an x and a y radius for each of the four
                // corners.
                createGradient.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
                this.gradientView.setBackground(createGradient);
            }
        }
    }

    public void setImage(String str) {
        // Null or empty paths and a missing image view are ignored. Loader exceptions are printed
        // and swallowed, leaving the previous image in place.
        if (!TextUtils.isEmpty(str) && this.imageView != null) {
            try {
                ((RequestBuilder) ImageLoader.load(getContext(), str).centerCrop()).into(this.imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void setShowShadow(boolean z) {
        if (z) {
            setCardElevation((float) this.shadowElevation);
        } else {
            setCardElevation(0.0f);
        }
    }

    public void setMaxRadius(boolean z) {
        this.maxRadiusEnabled = z;
        if (z) {
            // Uses the declared layout-param width and height, not the measured size, so layout
            // params must already be set.
            updateMaxRadius(getLayoutParams().width, getLayoutParams().height);
        }
    }

    public void setRadius(float f) {
        // The old radius is read before calling super, so the gradient is rebuilt only on an
        // actual change.
        float radius = getRadius();
        super.setRadius(f);
        RadiusImage radiusImage = this.imageView;
        if (radiusImage != null) {
            radiusImage.setRadus(f);
        }
        if (radius != f) {
            setGradient(this.gradientColors);
        }
    }

    public void setImageResId(Context context, int i) {
        this.imageView.setImageResource(i);
    }

    protected void initGradientView(Context context) {
        View view = new View(context);
        this.gradientView = view;
        // -1 is MATCH_PARENT for both dimensions, so the overlay covers the whole card.
        view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(this.gradientView);
    }

    protected void initImageView(Context context) {
        RadiusImage radiusImage = new RadiusImage(context);
        this.imageView = radiusImage;
        radiusImage.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(this.imageView);
    }
}
