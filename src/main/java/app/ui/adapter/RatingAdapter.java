/*
 * Supplies the item_rating row for view type 1, a five-icon rating picker. bindViewHolder gives
 * each icon a click handler that calls setState with a value from 4 down to 0. setState stores
 * that value in AppConfig.ratingState and redraws the row so only the tapped icon is lit, with a
 * matching large icon and label text. Binding does not read ratingState back, so a rebound row
 * keeps whatever images its views already have.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import loseweight.weightloss.workout.fitness.R;

import app.rates.AppConfig;

import app.training.SessionStats;

public class RatingAdapter extends ItemAdapter {
    private Context context;

    public RatingAdapter(SessionStats callback) {
        super(1, callback);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        this.context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rating, parent, false);
        return new RatingViewHolder(view);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Needs the Context from createViewHolder, which setState later uses for the label
        // strings.
        if (context == null) {
            return;
        }
        // Unlike the other row providers, no callback check gates these listeners.
        if (holder instanceof RatingViewHolder) {
            final RatingViewHolder ratingHolder = (RatingViewHolder) holder;
            // Icon order is reversed against the state: icon1 gives 4 and icon5 gives 0.
            ratingHolder.icon1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setState(ratingHolder, 4);
                }
            });
            ratingHolder.icon2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setState(ratingHolder, 3);
                }
            });
            ratingHolder.icon3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setState(ratingHolder, 2);
                }
            });
            ratingHolder.icon4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setState(ratingHolder, 1);
                }
            });
            ratingHolder.icon5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setState(ratingHolder, 0);
                }
            });
        }
    }

    private void setState(RatingViewHolder holder, int state) {
        // The value is saved before any view changes. Only the listeners above call this method,
        // so every state here is 0 to 4.
        AppConfig.getInstance().ratingState = state;
        // Turning all five icons off first leaves exactly one icon lit after the switch below.
        resetIcon(holder.icon1);
        resetIcon(holder.icon2);
        resetIcon(holder.icon3);
        resetIcon(holder.icon4);
        resetIcon(holder.icon5);
        // Example: tapping icon2 gives state 3, so the large icon becomes ic_rate_4, icon2 gets
        // rate_status and the label shows rateview_option4. In general the drawable and string
        // suffix is 5 minus the state.
        switch (state) {
            case 0: {
                holder.selectedIcon.setImageResource(R.drawable.ic_rate_1);
                holder.icon5.setImageResource(R.drawable.rate_status);
                holder.label.setText(context.getString(R.string.rateview_option1));
                break;
            }
            case 1: {
                holder.selectedIcon.setImageResource(R.drawable.ic_rate_2);
                holder.icon4.setImageResource(R.drawable.rate_status);
                holder.label.setText(context.getString(R.string.rateview_option2));
                break;
            }
            case 2: {
                holder.selectedIcon.setImageResource(R.drawable.ic_rate_3);
                holder.icon3.setImageResource(R.drawable.rate_status);
                holder.label.setText(context.getString(R.string.rateview_option3));
                break;
            }
            case 3: {
                holder.selectedIcon.setImageResource(R.drawable.ic_rate_4);
                holder.icon2.setImageResource(R.drawable.rate_status);
                holder.label.setText(context.getString(R.string.rateview_option4));
                break;
            }
            case 4: {
                holder.selectedIcon.setImageResource(R.drawable.ic_rate_5);
                holder.icon1.setImageResource(R.drawable.rate_status);
                holder.label.setText(context.getString(R.string.rateview_option5));
                break;
            }
        }
    }

    /**
     * Off image for an unselected icon.
     */
    private void resetIcon(ImageView icon) {
        icon.setImageResource(R.drawable.rate_status_off);
    }

    /**
     * Holds the label, the large selected image and the five tappable icons of one rating row.
     */
    class RatingViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView selectedIcon;
        public ImageView icon1;
        public ImageView icon2;
        public ImageView icon3;
        public ImageView icon4;
        public ImageView icon5;

        public RatingViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_label);
            selectedIcon = itemView.findViewById(R.id.iv_selected_icon);
            icon1 = itemView.findViewById(R.id.iv_icon_1);
            icon2 = itemView.findViewById(R.id.iv_icon_2);
            icon3 = itemView.findViewById(R.id.iv_icon_3);
            icon4 = itemView.findViewById(R.id.iv_icon_4);
            icon5 = itemView.findViewById(R.id.iv_icon_5);
        }

    }
}
