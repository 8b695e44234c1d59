/*
 * Lets the user pick a height on a ruler in centimetres or in feet and inches, and stores the
 * result in centimetres in the shared ProfileState. The unit buttons set ProfileState's unit flags
 * and call updateUnitViews, which restyles the buttons and reloads the ruler for that unit. Ruler
 * changes write the height back and call updateRulerPosition, which slides the value label, unit
 * label, marker, image and ruler together. That positioning needs two pixel measurements,
 * anchorHeight and rulerOffset2, which one-shot global-layout listeners fill in after the first
 * layout; until both are non-zero the position update does nothing. bindViews must run before
 * setupViews, since setupViews and the handlers read the views it binds.
 */
package app.setup2;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.rates.ProfileState;
import app.workout2.FontCache;
import app.workout2.UserPrefs;
import base.BaseFragment;
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.views.RulerView;
import units.MathUtils;
import loseweight.weightloss.workout.fitness.R;

public final class HeightFragment extends BaseFragment {
    private TextView metricButton;
    private View offsetAnchorView;
    private ImageView imageView;
    private View anchorView;
    private TextView imperialButton;
    /**
     * Marker view bound in bindViews; it is translated together with the labels and image and is
     * not used as a number.
     */
    private View rulerOffset;
    /**
     * Height in pixels of anchorView after layout; it stays 0 until its layout listener runs, and
     * updateRulerPosition does nothing while it is 0.
     */
    private int anchorHeight;
    private RulerView ruler;

    private TextView heightValue;
    private TextView unitLabel;
    /**
     * 30% of offsetAnchorView's measured height in pixels, which is the distance the labels travel
     * across the whole 100 to 250 cm span; it is 0 until measured.
     */
    private int rulerOffset2;

    /**
     * Switches to centimetres unless the base fragment's click lock flag is set; lockClicks is
     * called before any state changes.
     */
    private static final void onMetricClick(HeightFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        } else {
            fragment.lockClicks();
            // The height screen's flag becomes 0 (centimetres) and the weight screen's flag
            // becomes 1, while the imperial handler writes 3 and 0, so one choice sets the units
            // on both screens.
            ProfileState.INSTANCE.setMinValue(0);
            ProfileState.INSTANCE.setMaxValue(1);
            // Drops any fraction left by a feet-and-inches conversion so the centimetre ruler and
            // display start on a whole value, e.g. 175.26 becomes 175.
            ProfileState.INSTANCE.setHeightCm(Math.round(ProfileState.INSTANCE.getHeightCm()));
            fragment.updateUnitViews();
        }
    }

    /**
     * Switches to feet and inches; the stored centimetre height is left as it is and is converted
     * only for the ruler in updateUnitViews.
     */
    private static final void onImperialClick(HeightFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        } else {
            fragment.lockClicks();
            ProfileState.INSTANCE.setMinValue(3);
            ProfileState.INSTANCE.setMaxValue(0);
            fragment.updateUnitViews();
        }
    }

    /**
     * Loads the image, schedules the one-time measurements, then syncs the unit views and the
     * ruler position; it returns at once if the fragment is not added.
     */
    private final void setupLayout() {
        if (!this.isAdded()) {
            return;
        } else {
            // Chooses between two drawables by whether ProfileState's selected index is 1.
            RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                    .load(Integer.valueOf(ProfileState.INSTANCE.getSelectedIndex() == 1 ? 2131231531 : 2131231530));
            ImageView imageView = this.imageView;
            requestBuilder.into(imageView);

            // Measure the views once they are laid out, then position the ruler
            if (this.anchorHeight == 0 || this.rulerOffset2 == 0) {
                // Listeners are added only while either measurement is still 0. This one stores
                // anchorView's height after layout and removes itself, so it runs once; it
                // refreshes only if the offset is already known, so whichever of this and the next
                // listener finishes second triggers the first real positioning.
                this.anchorView.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setAnchorHeight(
                            HeightFragment.this,
                            HeightFragment.getAnchorView(HeightFragment.this).getHeight()
                        );
                        HeightFragment
                            .getAnchorView(HeightFragment.this).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                        if (getRulerOffset(HeightFragment.this) != 0) {
                            HeightFragment.refreshLayout(HeightFragment.this);
                        }
                    }
                }));
                // Stores 30% of offsetAnchorView's height (e.g. 1000 px gives 300), removes
                // itself, and refreshes only if anchorHeight has already been set.
                this.offsetAnchorView.getViewTreeObserver().addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setRulerOffset(
                                HeightFragment.this,
                                (int)((float)getOffsetAnchorView(HeightFragment.this).getHeight() * 0.3F));
                        getOffsetAnchorView(HeightFragment.this).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                        if (getAnchorHeight(HeightFragment.this) != 0) {
                            refreshLayout(HeightFragment.this);
                        }
                    }
                }));
                // Sets the image's width to 0.32 of its laid-out height (e.g. 500 px tall gives
                // 160 px wide), then removes itself; the cast requires the image's parent to be a
                // RelativeLayout.
                this.imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int imageViewHeight = getImageView(HeightFragment.this).getHeight();
                        ViewGroup.LayoutParams layoutParams = getImageView(HeightFragment.this).getLayoutParams();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)layoutParams;
                        params.width = (int)((float)imageViewHeight * 0.32F);
                        getImageView(HeightFragment.this).setLayoutParams((ViewGroup.LayoutParams)params);
                        getImageView(HeightFragment.this).getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                    }
                });
            }

            // Also runs immediately; the position update has no effect until both listeners have
            // stored their measurements.
            this.updateUnitViews();
            this.updateRulerPosition();
        }
    }

    // Moves the labels, marker and image so they follow the current height on the ruler.
    private final void updateRulerPosition() {
        if (!this.isAdded()) {
            return;
        } else {
            if (this.anchorHeight > 0) {
                int offset = this.rulerOffset2;
                if (offset > 0) {
                    // Maps the height to a pixel shift that is 0 at 250 cm and the full offset at
                    // 100 cm. Example: an offset of 300 and a height of 175 give 300 / 150 × 75 =
                    // 150 px down.
                    float diff = (float)offset / 150.0F * (250-ProfileState.INSTANCE.getHeightCm());
                    TextView txthgtVal = this.heightValue;
                    txthgtVal.setTranslationY(diff);
                    TextView tvUnit = this.unitLabel;
                    tvUnit.setTranslationY(diff);
                    View line = this.rulerOffset;
                    line.setTranslationY(diff);
                    ImageView stand = this.imageView;
                    stand.setTranslationY(diff);
                    RulerView ruler = this.ruler;
                    // The ruler gets the same shift but starts anchorHeight + 1 px higher.
                    // Example: anchorHeight 40 and a shift of 150 give 109 px.
                    ruler.setTranslationY(-1.0F * (float)this.anchorHeight - 1.0F + diff);
                }
            }

        }
    }

    /**
     * Restyles both unit buttons and reloads the ruler for ProfileState's min value: 0 means
     * centimetres, and any other value, including an unresolved -1, takes the feet branch.
     */
    private final void updateUnitViews() {
        if (!this.isAdded()) {
            return;
        } else {
            int activeColor = this.getResources().getColor(2131100829);
            int inactiveColor = Color.parseColor(StringDecoder.decode("", ""));
            if (ProfileState.INSTANCE.getMinValue() == 0) {
                TextView metricButton = this.metricButton;
                metricButton.setBackgroundResource(2131231814);
                metricButton = this.metricButton;
                metricButton.setTextColor(activeColor);
                metricButton = this.imperialButton;
                metricButton.setBackgroundResource(2131231813);
                metricButton = this.imperialButton;
                metricButton.setTextColor(inactiveColor);
                RulerView ruler = this.ruler;
                // Centimetre ruler: the current height, with bounds of 100 and 250 and a step of
                // 1.
                ruler.setRange( ProfileState.INSTANCE.getHeightCm(), 100.0F, 250.0F , 1.0F, 10, 100.0F, 250.0F);

                metricButton = this.unitLabel;
                metricButton.setText(this.getString(R.string.rp_cm));
            } else {
                TextView metricButton = this.metricButton;
                metricButton.setBackgroundResource(2131231813);
                metricButton = this.metricButton;
                metricButton.setTextColor(inactiveColor);
                metricButton = this.imperialButton;
                metricButton.setBackgroundResource(2131231814);
                metricButton = this.imperialButton;
                metricButton.setTextColor(activeColor);
                RulerView ruler = this.ruler;
                // Feet ruler: the centimetre height goes through cmToInches and is divided by 12,
                // so 68.9 in becomes about 5.74 ft; the bounds are 3.25 to 8.147 ft, with a step
                // of 0.083, close to one inch.
                ruler.setRange( (float)((MathUtils.cmToInches(ProfileState.INSTANCE.getHeightCm(),3))/12.0F), 3.25F, 8.147F, 0.083F, 12,3.25F ,8.147F);
                TextView tvUnit = this.unitLabel;
                tvUnit.setText(this.getString(R.string.rp_ft));
            }

        }
    }

    /**
     * Caches the views that setupViews and the handlers dereference, so this must run before them.
     */
    @Override
    public void bindViews() {
        View view = this.findView(R.id.tv_view11_unit_cm);
        this.metricButton = (TextView)view;
        view = this.findView(R.id.tv_view11_unit_ft);
        this.imperialButton = (TextView)view;
        view = this.findView(R.id.rv_view11);
        this.ruler = (RulerView)view;
        view = this.findView(R.id.tv_view11_value);
        this.heightValue = (TextView)view;
        view = this.findView(R.id.tv_view11_unit);
        this.unitLabel = (TextView)view;
        this.rulerOffset = this.findView(R.id.iv_view11_line);
        this.anchorView = this.findView(R.id.v_view11_line_top);
        this.offsetAnchorView = this.findView(R.id.v_view11_gender_content);
        view = this.findView(R.id.iv_view11_gender);
        this.imageView = (ImageView)view;
    }

    @Override
    public int getLayoutId() {
        return 2131558641;
    }

    @Override
    public void setupViews() {
        View weightTxt = this.findView(R.id.tv_view11_text1);
        ((TextView)weightTxt).setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        TextView textView = this.metricButton;
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View view) {
                    onMetricClick(HeightFragment.this, view);
                }
            }));
        }

        textView = this.imperialButton;
        if (textView != null) {
            textView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View view) {
                    onImperialClick(HeightFragment.this, view);
                }
            }));
        }

        View flUnit = this.findView(R.id.ll_unit);
        flUnit.setBackgroundResource(2131231816);
        TextView unitButton = this.metricButton;
        if (unitButton != null) {
            unitButton.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }

        unitButton = this.imperialButton;
        if (unitButton != null) {
            unitButton.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }

        RulerView rulerView = this.ruler;
        if (rulerView != null) {
            rulerView.setOnValueChangeListener(new RulerView.ValueChangeListener() {
                @Override
                public void onValueChanged(float newValue, boolean isDragging) {
                    // Whole feet for the imperial branch; with the ruler's minimum of 3.25 the
                    // value is positive, so the cast acts as a floor.
                    int roundedVal = (int) newValue;
                    if (ProfileState.INSTANCE.getMinValue() == 0) {
                        // Centimetre mode stores the raw ruler value but displays it rounded, e.g.
                        // 175.4 shows as 175.
                        ProfileState.INSTANCE.setHeightCm(newValue);
                        TextView valueView = getHeightValue(HeightFragment.this);
                        valueView.setText((CharSequence)String.valueOf(Math.round(newValue)));
                    } else {
                        // Whole feet plus the remaining inches
                        int fraction = Math.round((newValue - (float)roundedVal) * 12.0F);
                        // Rounding the remainder can reach 12 inches, which is carried into the
                        // feet: 5.99 ft gives 5 and round(11.88) = 12, shown as 6' 0''.
                        if (fraction == 12) {
                            ++roundedVal;
                            fraction = 0;
                        }

                        // Converts the whole-inch total to centimetres, e.g. 6' 0'' is 72 inches,
                        // so in this mode the saved height snaps to whole inches.
                        float heightCm = (float) MathUtils.inchesToCm((roundedVal * 12) + fraction, 3);
                        ProfileState.INSTANCE.setHeightCm(heightCm);
                        TextView valueView = getHeightValue(HeightFragment.this);
                        valueView.setText((CharSequence)(roundedVal + "\' " + fraction + "\'\'"));
                    }

                    // Moves the labels and ruler to the new height in either unit.
                    refreshLayout(HeightFragment.this);
                }
            });
        }

        textView = this.heightValue;
        if (textView != null) {
            textView.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        }

        // -1 means no height unit has been chosen yet; the saved one is loaded before setupLayout
        // reads the flag, otherwise the screen would open in the feet branch.
        if (ProfileState.INSTANCE.getMinValue() == -1) {
            ProfileState.INSTANCE.setMinValue(UserPrefs.getHeightUnit(this.getContext()));
        }

        this.setupLayout();
        this.updateUnitViews();
        this.updateRulerPosition();

    }

    /**
     * Static accessors that the anonymous listeners use to reach the fragment's private state.
     */
    public static final void setRulerOffset(HeightFragment fragment, int value) {
        fragment.rulerOffset2 = value;
    }

    public static final void setAnchorHeight(HeightFragment fragment, int value) {
        fragment.anchorHeight = value;
    }

    public static final void refreshLayout(HeightFragment fragment) {
        fragment.updateRulerPosition();
    }

    public static final View getOffsetAnchorView(HeightFragment fragment) {
        return fragment.offsetAnchorView;
    }

    public static final int getRulerOffset(HeightFragment fragment) {
        return fragment.rulerOffset2;
    }

    public static final ImageView getImageView(HeightFragment fragment) {
        return fragment.imageView;
    }

    public static final TextView getHeightValue(HeightFragment fragment) {
        return fragment.heightValue;
    }

    public static final View getAnchorView(HeightFragment fragment) {
        return fragment.anchorView;
    }

    public static final int getAnchorHeight(HeightFragment fragment) {
        return fragment.anchorHeight;
    }


}
