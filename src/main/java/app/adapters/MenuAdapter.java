/*
 * Renders menu rows from a list of OptionItem, picking the look from each item's type: 5 is a
 * spacer, 4 a discount offer, 3 remove-ads, 2 the account row, 1 a switch row, and any other value
 * a plain icon row. Every bind first resets all shared subviews to a default state, and then the
 * branch for the type turns on only what it needs, so a recycled view never keeps settings from a
 * row of another type. Icon and spacer sizes are scaled by screen density and by a menu-width
 * factor. setLoading switches the account row between a spinner state and a connected state, then
 * redraws.
 */
package app.adapters;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import java.util.ArrayList;

import loseweight.weightloss.workout.fitness.views.CircleImageView;

import app.workout2.DateFormats;
import app.workout2.FontCache;
import app.workout2.InstallationGate;
import app.workout2.PrefsStore;
import app.workout2.RemoteConfig;
import app.workout2.RemoveAdsBilling;
import app.workout2.ScreenUtils;

import app.workout4.WorkoutUtils;

import drivesync.GoogleSignInHelper;

import app.menu.OptionItem;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.R;

public class MenuAdapter extends BaseAdapter {

    private ArrayList<OptionItem> items;
    private Activity activity;
    /**
     * Display density captured once at construction, used to turn the dp-like sizes below into
     * pixels.
     */
    private float density;
    /**
     * Width factor relative to a 360 base. For example, a menu_item_width of 420 gives 420 / 360 ≈
     * 1.167, and 360 gives exactly 1.0.
     */
    private float scale;
    private View.OnClickListener clickListener;
    /**
     * Read only by the account row (type 2) to choose between the spinner state and the connected
     * state.
     */
    private boolean loading;


    public MenuAdapter(Activity activity, ArrayList<OptionItem> itemList, View.OnClickListener clickListener) {
        this.items = itemList;
        this.activity = activity;
        this.clickListener = clickListener;
        this.density = activity.getResources().getDisplayMetrics().density;
        this.scale = (float) activity.getResources().getInteger(R.integer.menu_item_width) / 360f;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public OptionItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * notifyDataSetChanged forces every visible row to rebind, which is how the account row picks
     * up the new loading state.
     */
    public void setLoading(boolean b) {
        loading = b;
        notifyDataSetChanged();
    }

    @Override
    public boolean isEnabled(int position) {
        // spacer rows (type 5) are not clickable
        return getItem(position).getType() != 5;
    }

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OptionItem item = items.get(position);

        ViewHolder viewHolder;

        // account (type 2) and discount (type 4) rows always get a fresh view
        if (convertView != null && item.getType() != 2 && item.getType() != 4)
            viewHolder = ((ViewHolder) convertView.getTag());
        else {

            // Both layouts must contain every id looked up below, because the holder fields are
            // used without null checks.
            if (!DateFormats.isAltLayout()) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.menu_item, null);
            } else {
                convertView = LayoutInflater.from(activity).inflate(R.layout.menu_item_alt, null);
            }

            viewHolder = new ViewHolder();

            viewHolder.spacer = convertView.findViewById(R.id.spacer);

            viewHolder.divider = convertView.findViewById(R.id.top_divider);
            viewHolder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.account_title);
            viewHolder.subtitleText = (TextView) convertView.findViewById(R.id.account_subtitle);
            viewHolder.actionRow = convertView.findViewById(R.id.action_row);
            viewHolder.checkIcon = (ImageView) convertView.findViewById(R.id.check_icon);
            viewHolder.spinnerIcon = (ImageView) convertView.findViewById(R.id.spinner_icon);
            viewHolder.actionLabel = (TextView) convertView.findViewById(R.id.action_text);

            viewHolder.iconBackground = convertView.findViewById(R.id.icon_background);
            viewHolder.iconContainer = convertView.findViewById(R.id.icon_container);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            viewHolder.footer = convertView.findViewById(R.id.footer);
            viewHolder.iconAlt = (ImageView) convertView.findViewById(R.id.icon_alt);
            viewHolder.toggleSwitch = (SwitchCompat) convertView.findViewById(R.id.toggle);

            viewHolder.statusText = (TextView) convertView.findViewById(R.id.status_text);

            viewHolder.primaryText = (TextView) convertView.findViewById(R.id.primary_text);
            viewHolder.secondaryText = (TextView) convertView.findViewById(R.id.secondary_text);
            viewHolder.badge = convertView.findViewById(R.id.badge);

            convertView.setTag(viewHolder);
        }


        // The reset block runs on every bind because recycled views may still carry the
        // visibility, images and texts of a row of another type.
        viewHolder.spacer.setVisibility(View.GONE);
        viewHolder.divider.setVisibility(View.GONE);
        viewHolder.iconBackground.setVisibility(View.GONE);
        viewHolder.badge.setVisibility(View.GONE);
        viewHolder.iconContainer.setVisibility(View.VISIBLE);
        // Resource id 0 clears the icon, so a row that sets no icon shows none.
        viewHolder.icon.setImageResource(0);

        viewHolder.footer.setVisibility(View.GONE);
        viewHolder.iconAlt.setVisibility(View.GONE);
        // Default trailing icon, kept by plain rows whose altIconRes is 0.
        viewHolder.iconAlt.setImageResource(R.drawable.ad);
        viewHolder.toggleSwitch.setVisibility(View.GONE);


        viewHolder.statusText.setVisibility(View.GONE);
        viewHolder.statusText.setTypeface(FontCache.getInstance().getLabelFont(activity));
        // Milliseconds since the stored timestamp. This is negative if that timestamp lies in the
        // future, and such values fail the eligibility check below.
        long diff = System.currentTimeMillis() - PrefsStore.INSTANCE.getLatestTimestamp(activity);
        // The offer is allowed when the remote flag is on or when the installation flag is set.
        boolean showDiscount = (RemoteConfig.useIapYearDiscount90(activity) || InstallationGate.INSTANCE.isDevFlagTwo(activity));
        // the discount is only offered within one hour of the stored timestamp
        boolean isDiscountEligible = showDiscount && diff > 0 && diff <= (1000 * 60 * 60);
        // For example, diff = 1,800,000 ms (30 min) is within 3,600,000 and passes, while diff = 0
        // does not. RemoveAdsBilling makes the final choice between the two yearly price strings.
        viewHolder.statusText.setText(RemoveAdsBilling.isYearlyDiscountEligible(activity, isDiscountEligible) ? activity.getString(R.string.yearprice_90) : activity.getString(R.string.yearprice_40));

        viewHolder.primaryText.setTypeface(FontCache.getInstance().getTextFont(activity));
        viewHolder.primaryText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the pixel size from the dimension is used as
        // is, without being scaled again.
        viewHolder.primaryText.setTextSize(0, activity.getResources().getDimensionPixelSize(R.dimen.common_text_size));

        viewHolder.secondaryText.setTypeface(FontCache.getInstance().getSubtitleFont(activity));
        viewHolder.secondaryText.setVisibility(View.GONE);
        viewHolder.secondaryText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));

        if (item.getType() == 5) {
            // spacer row
            viewHolder.spacer.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams spacerLp = (LinearLayout.LayoutParams) viewHolder.spacer.getLayoutParams();
            // The height is truncated to int. For example, a height of 10 at density 2.0 and scale
            // 1.0 gives 20 px.
            spacerLp.height = (int) (item.getHeight() * density * scale);
            viewHolder.spacer.setLayoutParams(spacerLp);
        } else if (item.getType() == 4) {
            // discount row
            viewHolder.icon.setImageResource(R.drawable.iap_discount);
            RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) viewHolder.icon.getLayoutParams();
            // The discount icon is not square: 17 tall and 20 wide before scaling, for example 34
            // × 40 px at density 2.0 and scale 1.0.
            iconLp.height = (int) (17 * density * scale);
            iconLp.width = (int) (20 * density * scale);
            viewHolder.icon.setLayoutParams(iconLp);

            viewHolder.iconBackground.setVisibility(View.VISIBLE);
            viewHolder.iconBackground.setBackgroundResource(R.drawable.discount);
            viewHolder.primaryText.setText(activity.getString(R.string.iap_discount_title));

            // Large screens switch the title to the smaller header size, replacing the common size
            // set during the reset.
            if (ScreenUtils.isLargeScreen(activity)) {
                viewHolder.primaryText.setTextSize(0, activity.getResources().getDimensionPixelSize(R.dimen.header_text_size_small));
            }

            viewHolder.primaryText.setTypeface(FontCache.getInstance().getTitleFont(activity));
            // Both text colors are overridden here; the next bind resets them through the common
            // block.
            viewHolder.primaryText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));

            viewHolder.secondaryText.setVisibility(View.VISIBLE);
            viewHolder.secondaryText.setText(activity.getString(R.string.iap_discount_title1));
            viewHolder.secondaryText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));

            viewHolder.footer.setVisibility(View.VISIBLE);
            viewHolder.statusText.setVisibility(View.VISIBLE);
        } else if (item.getType() == 3) {
            // remove-ads row
            viewHolder.icon.setImageResource(R.drawable.premium);
            RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) viewHolder.icon.getLayoutParams();
            iconLp.height = (int) (24 * density * scale);
            iconLp.width = (int) (24 * density * scale);
            viewHolder.icon.setLayoutParams(iconLp);

            viewHolder.iconBackground.setVisibility(View.VISIBLE);
            viewHolder.iconBackground.setBackgroundResource(R.drawable.remove_ads_background);
            viewHolder.primaryText.setText(activity.getString(R.string.remove_ads));
            viewHolder.primaryText.setTypeface(FontCache.getInstance().getTitleFont(activity));

            viewHolder.secondaryText.setVisibility(View.VISIBLE);
            // Price string from RemoveAdsBilling, followed by a space and the localized for_ever
            // text.
            viewHolder.secondaryText.setText(RemoveAdsBilling.getRemoveAdsPrice() + " " + activity.getString(R.string.for_ever));

            viewHolder.footer.setVisibility(View.VISIBLE);
            viewHolder.iconAlt.setVisibility(View.VISIBLE);
        } else if (item.getType() == 2) {
            // account row
            viewHolder.divider.setVisibility(View.VISIBLE);

            viewHolder.titleText.setTypeface(FontCache.getInstance().getLabelFont(activity));
            viewHolder.subtitleText.setTypeface(FontCache.getInstance().getSubtitleFont(activity));
            viewHolder.actionLabel.setTypeface(FontCache.getInstance().getLabelFont(activity));

            final String accountName = GoogleSignInHelper.getDisplayName(activity);

            // A new listener is attached on every bind and forwards to the constructor's
            // clickListener only when that listener is non-null.
            viewHolder.actionRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                }
            });

            // An empty or null display name means no account, so the row shows the backup prompt
            // with a connect action and hides both status icons.
            if (TextUtils.isEmpty(accountName)) {
                viewHolder.checkIcon.setVisibility(View.GONE);
                viewHolder.spinnerIcon.setVisibility(View.GONE);
                viewHolder.titleText.setText(activity.getString(R.string.enable_drive_backup));
                viewHolder.actionLabel.setText(activity.getString(R.string.connect).toUpperCase());
            } else {
                viewHolder.titleText.setText(accountName);
                if (loading) {
                    viewHolder.checkIcon.setVisibility(View.GONE);
                    viewHolder.spinnerIcon.setVisibility(View.VISIBLE);
                    viewHolder.actionLabel.setText(activity.getString(R.string.refresh).toUpperCase());

                    // Animates a property of spinnerIcon from 0 to 359 over 2000 ms, restarting
                    // forever. A new animator is started on every bind while loading stays true.
                    ObjectAnimator animation = ObjectAnimator.ofFloat(viewHolder.spinnerIcon, StringDecoder.decode("", ""), 0.0f, 359.0f);
                    animation.setRepeatCount(ValueAnimator.INFINITE);
                    animation.setDuration(2000);
                    // The identity interpolator keeps the speed constant for the whole cycle.
                    animation.setInterpolator(new TimeInterpolator() {
                        @Override
                        public float getInterpolation(float v) {
                            return v;
                        }
                    });
                    animation.setRepeatMode(ValueAnimator.RESTART);
                    animation.start();
                } else {
                    viewHolder.checkIcon.setVisibility(View.VISIBLE);
                    viewHolder.spinnerIcon.setVisibility(View.GONE);
                    viewHolder.actionLabel.setText(activity.getString(R.string.connected).toUpperCase());
                }
            }

            // The subtitle and avatar are refreshed on every bind, whether or not an account is
            // connected.
            viewHolder.subtitleText.setText(WorkoutUtils.getLastWorkoutLabel(activity));
            GoogleSignInHelper.loadProfileImage(activity, viewHolder.avatar);

        } else {
            // An icon resource of 0 hides the whole icon container, not just the image.
            if (item.getIconRes() == 0) {
                viewHolder.iconContainer.setVisibility(View.GONE);
            } else {
                viewHolder.icon.setImageResource(item.getIconRes());
                RelativeLayout.LayoutParams iconLp = (RelativeLayout.LayoutParams) viewHolder.icon.getLayoutParams();
                // An icon size of 0 falls back to 32. For example, 32 at density 3.0 and scale 1.0
                // gives 96 px for both sides.
                float baseSize = item.getIconSize() == 0 ? 32 : item.getIconSize();
                iconLp.height = (int) (baseSize * density * scale);
                iconLp.width = (int) (baseSize * density * scale);
                viewHolder.icon.setLayoutParams(iconLp);
            }

            viewHolder.iconBackground.setVisibility(View.VISIBLE);
            int backgroundRes = item.getBackgroundRes();
            viewHolder.iconBackground.setBackgroundResource(backgroundRes);

            // The badge is shown only for these two premium backgrounds or for no background at
            // all.
            if (backgroundRes == R.drawable.premium_background || backgroundRes == R.color.premium_background_middle || backgroundRes == 0) {
                viewHolder.badge.setVisibility(View.VISIBLE);
            }

            viewHolder.primaryText.setText(item.getTitle());

            // getSubtitle must not be null here. An empty subtitle leaves the secondary text
            // hidden by the reset.
            if (!item.getSubtitle().equals("")) {
                viewHolder.secondaryText.setVisibility(View.VISIBLE);
                viewHolder.secondaryText.setText(item.getSubtitle());
            }

            viewHolder.footer.setVisibility(View.VISIBLE);

            // type 1 rows show a switch instead of the trailing icon
            if (item.getType() == 1) {
                viewHolder.toggleSwitch.setVisibility(View.VISIBLE);
                viewHolder.toggleSwitch.setChecked(item.isChecked());
            } else {
                viewHolder.iconAlt.setVisibility(View.VISIBLE);
                // An altIconRes of 0 keeps the default ad drawable set during the reset.
                if (item.getAltIconRes() != 0) {
                    viewHolder.iconAlt.setImageResource(item.getAltIconRes());
                }
            }
        }

        return convertView;
    }

    /**
     * Caches the subviews of an inflated row. The avatar, title, subtitle, action and status-icon
     * fields are used only by the account branch.
     */
    class ViewHolder {
        View divider;
        View iconBackground;
        View footer;
        View badge;
        ImageView icon;
        ImageView iconAlt;
        TextView statusText;
        TextView primaryText;
        TextView secondaryText;
        SwitchCompat toggleSwitch;
        View spacer;
        View iconContainer;

        CircleImageView avatar;
        TextView titleText;
        TextView subtitleText;
        View actionRow;
        ImageView checkIcon;
        ImageView spinnerIcon;
        TextView actionLabel;
    }


}
