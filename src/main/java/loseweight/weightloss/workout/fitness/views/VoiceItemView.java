/*
 * Renders one entry of a voice list as a compound view: the constructor inflates a left-to-right
 * or right-to-left layout and caches its child views, and bind() then maps a VoiceItem's status,
 * play state, options and badge flag onto those views each time a row is shown. Taps are not
 * handled here but forwarded. The state icon, the row itself and the TTS icon go to a
 * VoiceListAdapter.VoiceItemListener, and each option row goes to a Function1 that receives the
 * option's action id. Both listeners are plain fields read at tap time, so they can be set before
 * or after bind().
 */
package loseweight.weightloss.workout.fitness.views;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.VoiceListAdapter;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import locale.LocaleManager;

import loseweight.weightloss.workout.fitness.R;

import model.ItemOption;
import model.VoiceItem;

/**
 * Child views are looked up once in the constructor and reused by every bind() call, so each of
 * the two inflated layouts must define all eight ids.
 */
public final class VoiceItemView extends ConstraintLayout {
    private final ImageView typeIcon;
    private final TextView titleText;
    private final ImageView ttsIcon;
    private final ImageView stateIcon;
    private final View divider;
    private final View badgeView;
    private final ProgressBar loadingBar;
    private final LinearLayout optionsContainer;

    /**
     * Receives the action id of a tapped option row; it stays null until setDefaultTTSItemOnClick
     * is called, and while null, option taps do nothing.
     */
    private Function1<? super Integer, Unit> defaultTtsClickListener;
    /**
     * Target for state-icon, row and TTS-icon taps; while null, those taps are ignored.
     */
    private VoiceListAdapter.VoiceItemListener itemListener;

    public VoiceItemView(Context context) {
        // Mask 6 sets both bit 2 and bit 4, so attrs becomes null and defStyle becomes 0.
        this(context, null, 0, 6, null);
    }

    public VoiceItemView(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4, so attrs is kept and defStyle becomes 0.
        this(context, attrs, 0, 4, null);
    }

    // Default-argument constructor: bit 2 drops attrs, bit 4 drops defStyle
    public VoiceItemView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public VoiceItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The direction is checked only here, so a view built before a locale change keeps the
        // layout it was inflated with.
        if (LocaleManager.isRtl(context)) {
            inflate(context, R.layout.item_voice_recycle_rtl, this);
        } else {
            inflate(context, R.layout.item_voice_layout, this);
        }

        // The lookups follow inflate so the children already exist under this view.
        typeIcon = findViewById(R.id.typeIcon);
        titleText = findViewById(R.id.titleTv);
        ttsIcon = findViewById(R.id.ttsIcon);
        stateIcon = findViewById(R.id.stateIcon);
        divider = findViewById(R.id.divider);
        badgeView = findViewById(R.id.badgeView);
        loadingBar = findViewById(R.id.loadingBar);
        optionsContainer = findViewById(R.id.optionsContainer);

        // Starting TTS icon; bind() replaces it only for play states 1 and 2.
        ttsIcon.setImageResource(R.drawable.icon_voice_select_tts);
    }

    /**
     * Rewrites the row for one item; a null item returns at once and leaves the previous content
     * on screen. index is passed unchanged to the listener callbacks, and isLast hides the bottom
     * divider.
     */
    public final void bind(VoiceItem item, int index, boolean isLast) {
        if (item == null) return;

        typeIcon.setImageResource(item.getIconRes());


        // Each of statuses 1 to 4 sets its own mix of state icon, loading bar and TTS icon; any
        // other value changes none of the three, so they keep what an earlier bind set.
        int state = item.getStatus();
        if (state == 1) {
            stateIcon.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            ttsIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.drawable.ic_voice_download);
        } else if (state == 2) {
            stateIcon.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            ttsIcon.setVisibility(View.GONE);
            stateIcon.setImageResource(R.drawable.ic_voice_downloaded);
        } else if (state == 3) {
            stateIcon.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            ttsIcon.setVisibility(View.VISIBLE);
            stateIcon.setImageResource(R.drawable.ic_voice_playable);
        } else if (state == 4) {
            // The state icon keeps its previous image while hidden; only the loading bar shows.
            stateIcon.setVisibility(View.GONE);
            ttsIcon.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
        }

        // The handler reads the item's status when tapped, not when bound, and acts only for
        // statuses 2 and 3.
        stateIcon.setOnClickListener(v -> dispatchItemClick(item, this, index, v));

        // TTS icon animation
        int animState = item.getPlayState();
        // Play state 1 swaps in an animated drawable and starts it unless it is already running,
        // so rebinding does not restart it; play state 2 restores the static icon, and other
        // values leave the icon as it is.
        if (animState == 1) {
            ttsIcon.setImageResource(R.drawable.icon_voice_tts_playing_anim);
            Drawable drawable = ttsIcon.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable anim = (AnimationDrawable) drawable;
                if (!anim.isRunning()) {
                    anim.start();
                }
            }
        } else if (animState == 2) {
            ttsIcon.setImageResource(R.drawable.icon_voice_select_tts);
        }

        titleText.setText(item.getTitle());

        // Options list, shown only in state 1
        if (!item.getOptions().isEmpty() && state == 1) {
            optionsContainer.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated binds of a recycled view from stacking duplicate
            // option rows.
            optionsContainer.removeAllViews();

            int optionIndex = 0;
            for (Object option : item.getOptions()) {
                int nextIndex = optionIndex + 1;
                // optionIndex only goes negative after the int wraps past Integer.MAX_VALUE, in
                // which case the helper throws.
                if (optionIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ItemOption itemOption = (ItemOption) option;
                View optionView;
                // Each option row is inflated with attachToRoot false and added explicitly below,
                // choosing the RTL variant by the same locale check as the constructor.
                if (LocaleManager.isRtl(optionsContainer.getContext())) {
                    optionView = LayoutInflater.from(optionsContainer.getContext())
                            .inflate(R.layout.item_voice_option_layout_rtl, optionsContainer, false);
                } else {
                    optionView = LayoutInflater.from(optionsContainer.getContext())
                            .inflate(R.layout.item_voice_option_layout, optionsContainer, false);
                }

                TextView labelText = optionView.findViewById(R.id.labelTv);
                TextView subtitleText = optionView.findViewById(R.id.subtitleTv);
                View optionDivider = optionView.findViewById(R.id.optionDivider);
                ImageView optionIcon = optionView.findViewById(R.id.iconView);

                labelText.setText(itemOption.getTitle());
                subtitleText.setText(itemOption.getDetail());

                optionIcon.setImageResource(itemOption.getIconId());

                // TextUtils.isEmpty is true for both null and zero-length details, so the subtitle
                // hides in either case.
                if (TextUtils.isEmpty(itemOption.getDetail())) {
                    subtitleText.setVisibility(View.GONE);
                } else {
                    subtitleText.setVisibility(View.VISIBLE);
                }

                optionView.setOnClickListener(v -> dispatchOptionClick(this, itemOption, v));

                // getLastIndex is size minus one: with three options, only the row at index 2
                // hides its divider.
                if (optionIndex == CollectionsKt.getLastIndex(item.getOptions())) {
                    optionDivider.setVisibility(View.GONE);
                } else {
                    optionDivider.setVisibility(View.VISIBLE);
                }

                optionsContainer.addView(optionView);
                optionIndex = nextIndex;
            }

        } else {
            // The container is hidden, but option rows from an earlier bind stay inside it.
            optionsContainer.setVisibility(View.GONE);
        }

        if (item.isBadge()) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }

        // INVISIBLE keeps the divider's space in the layout; it is hidden for the last row and for
        // a status-3 item of type 0.
        if (isLast || (state == 3 && item.getType() == 0)) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        // Row taps act only for status 3, passing the item to onItemEdit.
        setOnClickListener(v -> dispatchRootClick(item, this, index, v));

        // Tapping the TTS icon calls onItemDelete with the bound item and index, whatever the
        // status.
        ttsIcon.setOnClickListener(v -> dispatchSecondaryClick(this, item, index, v));
    }

    /**
     * Read at each option tap, so replacing it also affects rows already bound.
     */
    public final void setDefaultTTSItemOnClick(Function1<? super Integer, Unit> listener) {
        defaultTtsClickListener = listener;
    }

    public final void setItemListener(VoiceListAdapter.VoiceItemListener listener) {
        itemListener = listener;
    }

    /**
     * Status 2 calls onItemSelected and status 3 calls onItemEdit; other statuses and a missing
     * listener do nothing.
     */
    private static final void dispatchItemClick(VoiceItem item, VoiceItemView itemView, int index, View v) {
        if (item.getStatus() == 2) {
            VoiceListAdapter.VoiceItemListener listener = itemView.itemListener;
            if (listener != null) {
                listener.onItemSelected(item, index);
            }
        } else if (item.getStatus() == 3) {
            VoiceListAdapter.VoiceItemListener listener = itemView.itemListener;
            if (listener != null) {
                listener.onItemEdit(item, index);
            }
        }
    }

    private static final void dispatchOptionClick(VoiceItemView itemView, ItemOption option, View v) {
        Function1<? super Integer, Unit> listener = itemView.defaultTtsClickListener;
        if (listener != null) {
            listener.invoke(option.getActionId());
        }
    }

    /**
     * Unlike the state-icon handler, status 2 does nothing here.
     */
    private static final void dispatchRootClick(VoiceItem item, VoiceItemView itemView, int index, View v) {
        if (item.getStatus() == 3) {
            VoiceListAdapter.VoiceItemListener listener = itemView.itemListener;
            if (listener != null) {
                listener.onItemEdit(item, index);
            }
        }
    }

    /**
     * No status check: only a null listener stops the delete callback.
     */
    private static final void dispatchSecondaryClick(VoiceItemView itemView, VoiceItem item, int index, View v) {
        VoiceListAdapter.VoiceItemListener listener = itemView.itemListener;
        if (listener != null) {
            listener.onItemDelete(item, index);
        }
    }
}
