/*
 * Shows a list of mutable HashMap rows in a RecyclerView, picking one of three holder types from
 * an integer stored in each row. Check rows rewrite Boolean flags in the shared maps when tapped,
 * then call refreshItems. refreshItems rebuilds the list from those flags, saves it in
 * ProfileState under the current unit-system value, and refills the adapter's own list in place.
 * Edit rows get a focus listener that handles the keyboard. When the context is a
 * WelcomeActivityB, it is told to update its next button after each change.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.rates.ProfileState;
import app.workout2.DateFormats;
import app.workout2.FontCache;
import app.workout2.ItemCatalog;
import app.workout4.KeyboardResizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import listeners.ClickListener;

import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.WelcomeActivityB;

import im.StringDecoder;

import android.text.TextUtils;

/**
 * Adapter for the selection list shown in WelcomeActivityB.
 * The class contains three view-holder types: IconViewHolder, CheckViewHolder, EditTextViewHolder.
 */
public final class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of fonts, string resources, the input-method service and host callbacks; the
     * callbacks after clicks and refreshes only run when this is a WelcomeActivityB.
     */
    private final  Context context;
    /**
     * Held by reference, not copied; refreshItems clears and refills this same list, and click
     * listeners write into its maps, so the caller's list changes along with the adapter.
     */
    private final  List<HashMap<String, Object>> items;

    public final  static Companion companion = new Companion(null);

    /**
     * Both arguments are checked for null before being stored, so later code reads them without
     * null checks.
     */
    public SelectionAdapter(Context context, List<HashMap<String, Object>> items) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode("", ""));
        this.context = context;
        this.items = items;
    }

    public final Context getContext() {
        return this.context;
    }

    public final List<HashMap<String, Object>> getItems() {
        return this.items;
    }

    /**
     * Looks up the input-method service through the context and hides the soft keyboard for the
     * given view's window; if the lookup gives null, nothing happens.
     */
    private final void hideKeyboard(View view) {
        Object inputMethodManagerObj = this.context.getSystemService(StringDecoder.decode("", ""));
        InputMethodManager inputMethodManager = (InputMethodManager) inputMethodManagerObj;
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * BaseViewHolder: base class. All holder subclasses implement bind(item).
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {


        /**
         * onBindViewHolder casts every holder to this type, so every holder that
         * onCreateViewHolder returns must extend it.
         */
        public BaseViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));

        }



        /**
         * Receives the row map at the bound position; each subclass reads the keys it needs from
         * it.
         */
        public abstract void bind(Map<String, ? extends Object> item);
    }

    /**
     * Holder created for view type 2: an icon, a label and an optional description line.
     */
    public final class IconViewHolder extends BaseViewHolder {
        private final View itemView;
        private ImageView icon;
        private TextView label;

        /**
         * Looks up the icon and label views once, so bind does not search the layout again for
         * them.
         */
        public IconViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));
            this.itemView = view;

            View ivIcon = view.findViewById(R.id.ivIcon);
            this.icon = (ImageView) ivIcon;
            View tvLabel = view.findViewById(R.id.tvLabel);
            this.label = (TextView) tvLabel;
        }

        /**
         * Reads an Integer drawable id and a String label; checkNotNull throws if either key is
         * missing. The label uses the medium font when the unit system equals
         * getStatusSeventeen(), and semibold for any other value.
         */
        @SuppressLint("WrongConstant")
        @Override
        public void bind(Map<String, ? extends Object> item) {
            Intrinsics.checkNotNullParameter(item, "item");
            Object iconObj = item.get(StringDecoder.decode("", ""));
            Intrinsics.checkNotNull(iconObj, StringDecoder.decode("", ""));
            int iconRes = ((Integer) iconObj).intValue();
            Object labelObj = item.get(StringDecoder.decode("", ""));
            Intrinsics.checkNotNull(labelObj, StringDecoder.decode("", ""));
            String labelRes = (String) labelObj;
            this.icon.setImageResource(iconRes);
            this.label.setText(labelRes);

            this.label.setTypeface(ProfileState.INSTANCE.getUnitSystem() == WelcomeActivityB.companion.getStatusSeventeen() ? FontCache.getInstance().getPoppinsMedium(SelectionAdapter.this.getContext()) : FontCache.getInstance().getPoppinsSemiBold(SelectionAdapter.this.getContext()));
            this.itemView.findViewById(R.id.tvDes).setVisibility(View.GONE); // shown again below when the item has one
            // The description stays hidden unless its key is present and TextUtils.isEmpty reports
            // the text as neither null nor zero-length; hiding it first keeps a recycled holder
            // from showing the last row's text.
            if (item.containsKey(StringDecoder.decode("", ""))) {
                Object descObj = item.get(StringDecoder.decode("", ""));
                Intrinsics.checkNotNull(descObj, StringDecoder.decode("", ""));
                String desc = (String) descObj;
                if (!TextUtils.isEmpty(desc)) {
                    TextView textView4 = (TextView) this.itemView.findViewById(R.id.tvDes);
                    textView4.setVisibility(View.VISIBLE);
                    textView4.setText(desc);
                    textView4.setTypeface(FontCache.getInstance().getPoppinsRegular(textView4.getContext()));
                }
            }

        }
    }

    /**
     * Holder for view type 1 and for any unknown type: an icon, a label, a container whose
     * background shows the checked state, and a check mark.
     */
    public final class CheckViewHolder extends BaseViewHolder {

        private ImageView icon;
        private TextView label;

        private final View container;
        private final ImageView checkMark;

        /**
         * Caches the four child views so each bind and click uses the same references.
         */
        public CheckViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));

            View ivIcon = view.findViewById(R.id.ivIcon);
            this.icon = (ImageView) ivIcon;
            View tvLabel = view.findViewById(R.id.tvLabel);
            this.label = (TextView) tvLabel;
            this.container = view.findViewById(R.id.layout_container);
            View ivCheck = view.findViewById(R.id.ivCheck);
            this.checkMark = (ImageView) ivCheck;
        }

        /**
         * Sets both the background and the check drawable on every bind, so a recycled holder
         * never keeps the state of the row it showed before. A missing icon, label or selection
         * key makes checkNotNull throw.
         */
        @Override
        public void bind(final Map<String, ? extends Object> item) {
            Intrinsics.checkNotNullParameter(item, "item");

            Object iconObj = item.get(StringDecoder.decode("", ""));
            Intrinsics.checkNotNull(iconObj, StringDecoder.decode("", ""));
            int icon = ((Integer) iconObj).intValue();
            Object labelObj = item.get(StringDecoder.decode("", ""));
            Intrinsics.checkNotNull(labelObj, StringDecoder.decode("", ""));
            String labelRes = (String) labelObj;
            Object selectedObj = item.get(StringDecoder.decode("", ""));
            Intrinsics.checkNotNull(selectedObj, StringDecoder.decode("", ""));
            boolean isChecked = ((Boolean) selectedObj).booleanValue();

            this.icon.setImageResource(icon);
            this.label.setText(labelRes);
            this.label.setTypeface(FontCache.getInstance().getPoppinsSemiBold(SelectionAdapter.this.getContext()));

            if (!isChecked) {
                this.container.setBackgroundResource(R.drawable.boarding_normal_item);
                this.checkMark.setImageResource(R.drawable.icon_normal);
            } else {
                this.container.setBackgroundResource(R.drawable.boarding_selected_item);

                this.checkMark.setImageResource(R.drawable.icon_cb_checked);
            }
            Object labelCheck = item.get(StringDecoder.decode("", ""));
            Intrinsics.checkNotNull(labelCheck, StringDecoder.decode("", ""));
            String finalLabel = (String) labelCheck;
            // Hides the check mark for exactly two labels: the all_day string with "_1" appended
            // (if all_day reads "X", only "X_1" matches, not "X"), or the plain flatter_stomach
            // string.
            if (Intrinsics.areEqual(finalLabel, SelectionAdapter.this.getContext().getString(R.string.all_day) + "_1") || Intrinsics.areEqual(finalLabel, SelectionAdapter.this.getContext().getString(R.string.flatter_stomach))) {
                this.checkMark.setVisibility(View.GONE);
            } else {
                this.checkMark.setVisibility(View.VISIBLE);
            }


            // A new listener replaces the old one on every bind. It keeps the current map and this
            // holder, so the clicked position is read from getAdapterPosition at click time, not
            // at bind time.
            this.container.setOnClickListener(new ItemClickListener(item, SelectionAdapter.this, this));
        }

        /**
         * onSingleClick is the callback this listener overrides from ClickListener. It rewrites
         * the selection flags across all rows and then triggers a rebuild.
         */
        final class ItemClickListener extends ClickListener {

            final Map<String, Object> item;
            final SelectionAdapter adapter;
            final CheckViewHolder holder;

            ItemClickListener(Map<String, ?> item, SelectionAdapter adapter2, CheckViewHolder checkViewHolder) {
                // Unchecked cast: the writes below go straight into the maps the adapter's list
                // holds.
                this.item = (Map<String, Object>) item;
                this.adapter = adapter2;
                this.holder = checkViewHolder;
            }

            @Override
            public void onSingleClick(View v) {
                // A row without this flag counts as false, which sends the click to the second
                // branch.
                boolean isMulti = this.item.containsKey(StringDecoder.decode("", "")) ? ((Boolean) this.item.get(StringDecoder.decode("", ""))).booleanValue() : false;
                Object selectedObj7 = this.item.get(StringDecoder.decode("", ""));
                Intrinsics.checkNotNull(selectedObj7, StringDecoder.decode("", ""));
                boolean isAlreadySelected = ((Boolean) selectedObj7).booleanValue();
                // Multi branch. Rows without the flag have their flags cleared. Among flagged
                // rows, an unselected clicked row gets two flags set true and the other flagged
                // rows get one flag set false. Example: rows A (no flag), B (flag), C (flag), tap
                // on unselected C: A is cleared, B goes false, C goes true.
                if (isMulti) {
                    int size = this.adapter.getItems().size();
                    for (int i = 0; i < size; i++) {
                        boolean multiFlag = this.adapter.getItems().get(i).containsKey(StringDecoder.decode("", "")) ? ((Boolean) this.adapter.getItems().get(i).get(StringDecoder.decode("", ""))).booleanValue() : false;
                        if (!multiFlag) {
                            this.adapter.getItems().get(i).put(StringDecoder.decode("", ""), false);
                            if (this.adapter.getItems().get(i).containsKey(StringDecoder.decode("", ""))) {
                                this.adapter.getItems().get(i).put(StringDecoder.decode("", ""), false);
                            }
                        } else if (isAlreadySelected) {
                            // When the tapped row was already selected, only that row's two flags
                            // are cleared, and the break leaves every row after it as it was.
                            if (i == this.holder.getAdapterPosition()) {
                                this.adapter.getItems().get(i).put(StringDecoder.decode("", ""), false);
                                this.adapter.getItems().get(i).put(StringDecoder.decode("", ""), false);
                                break;
                            }
                        } else if (i == this.holder.getAdapterPosition()) {
                            this.adapter.getItems().get(i).put(StringDecoder.decode("", ""), true);
                            this.adapter.getItems().get(i).put(StringDecoder.decode("", ""), true);
                        } else {
                            this.adapter.getItems().get(i).put(StringDecoder.decode("", ""), false);
                        }
                    }
                    this.adapter.refreshItems();
                } else {
                    int size2 = this.adapter.getItems().size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        boolean selectedAlready = this.adapter.getItems().get(i2).containsKey(StringDecoder.decode("", "")) ? ((Boolean) this.adapter.getItems().get(i2).get(StringDecoder.decode("", ""))).booleanValue() : false;
                        if (selectedAlready) {
                            this.adapter.getItems().get(i2).put(StringDecoder.decode("", ""), false);
                        } else if (i2 == this.holder.getAdapterPosition()) {
                            this.adapter.getItems().get(i2).put(StringDecoder.decode("", ""), !((Boolean) this.adapter.getItems().get(i2).get(StringDecoder.decode("", ""))).booleanValue());
                        } else {
                            this.adapter.getItems().get(i2).put(StringDecoder.decode("", ""), false);
                        }
                    }
                }

                // Runs after both branches, then asks the host to update its next button from the
                // new flags.
                this.adapter.refreshItems();
                if (this.adapter.getContext() instanceof WelcomeActivityB) {
                    ((WelcomeActivityB) this.adapter.getContext()).updateNextButton();
                }

            }
        }
    }



    /**
     * Holder for view type 3: a text field whose hint comes from the row.
     */
    public final class EditTextViewHolder extends BaseViewHolder {
        private final View itemView;
        private EditText input;

        public EditTextViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode("", ""));
            this.itemView = view;
            View etInput = view.findViewById(R.id.etInput);
            this.input = (EditText) etInput;
        }

        @Override
        public void bind(Map<String, ? extends Object> item) {
            Intrinsics.checkNotNullParameter(item, "item");
            Object labelObj = item.get(StringDecoder.decode("", ""));
            Intrinsics.checkNotNull(labelObj, StringDecoder.decode("", ""));
            String label = (String) labelObj;
            this.input.setHint(label);
            FontCache instance = FontCache.getInstance();
            Context context3 = SelectionAdapter.this.getContext();
            this.input.setTypeface(instance.getPoppinsRegular(context3));
        }

        /**
         * Exposed so onBindViewHolder can attach the focus listener after bind.
         */
        public final EditText getInput() {
            return this.input;
        }
    }



    /**
     * Holds no state; the public constructor takes an unused marker and calls the private one.
     */
    public final static class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

    }

    /**
     * Rebuilds the list: keeps the rows of type 1 and appends the rows built for each selected item.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void refreshItems() {

        // Builds into a new list, because this.items is being read during the loop and is only
        // replaced at the end. Each row kept is followed by the row ItemCatalog builds from its
        // label.
        List<HashMap<String, Object>> list = new ArrayList<>();
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            HashMap<String, Object> item = this.items.get(i);
            // Defaults when a key is absent: the choice flag false, the label "", allDay true and
            // isGender false. isGender is true only when the stored integer equals 3.
            boolean isSingleChoice = item.containsKey(StringDecoder.decode("", "")) ? ((Boolean) item.get(StringDecoder.decode("", ""))).booleanValue() : false;
            Object viewObj = item.get(StringDecoder.decode("", ""));
            Intrinsics.checkNotNull(viewObj, StringDecoder.decode("", ""));
            int viewId = ((Integer) viewObj).intValue();
            String labelItem = "";
            if (item.containsKey(StringDecoder.decode("", ""))) {
                Object labelObj = item.get(StringDecoder.decode("", ""));
                Intrinsics.checkNotNull(labelObj, StringDecoder.decode("", ""));
                labelItem = (String) labelObj;
            }
            boolean allDay = true;
            if (item.containsKey(StringDecoder.decode("", ""))) {
                Object allDayObj = item.get(StringDecoder.decode("", ""));
                Intrinsics.checkNotNull(allDayObj, StringDecoder.decode("", ""));
                allDay = ((Boolean) allDayObj).booleanValue();
            }
            boolean isGender = false;
            if (item.containsKey(StringDecoder.decode("", ""))) {
                Object sexObj = item.get(StringDecoder.decode("", ""));
                Intrinsics.checkNotNull(sexObj, StringDecoder.decode("", ""));
                isGender = ((Integer) sexObj).intValue() == 3;
            }
            // Only rows whose integer is 1 are copied over; other rows are dropped, but they can
            // still add a built row below.
            if (viewId == 1) {
                list.add(item);
            }


            // These two conditions cannot both hold, because one needs !isGender and the other
            // isGender, so each source row adds at most one built row. Example: choice true,
            // allDay absent (true), integer 2: a row is built if endDay is true or the last key
            // checked is absent.
            if (isSingleChoice && allDay && !isGender) {
                boolean endDay = false;
                if (item.containsKey(StringDecoder.decode("", ""))) {
                    Object endDayObj = item.get(StringDecoder.decode("", ""));
                    Intrinsics.checkNotNull(endDayObj, StringDecoder.decode("", ""));
                    endDay = ((Boolean) endDayObj).booleanValue();
                }
                if (endDay) {
                    list.add(ItemCatalog.INSTANCE.buildItems(this.context, labelItem));
                } else if (!item.containsKey(StringDecoder.decode("", ""))) {
                    list.add(ItemCatalog.INSTANCE.buildItems(this.context, labelItem));
                }


            }
            if (isSingleChoice && isGender) {
                 list.add(ItemCatalog.INSTANCE.buildItems(this.context, labelItem));
             }



        }
        // Save the rebuilt list in the ProfileState slot that matches the current type.
        ProfileState profileState = ProfileState.INSTANCE;
        // If the unit system matches none of the four status values, nothing is saved, but the
        // list below is still replaced.
        int type = profileState.getUnitSystem();
        WelcomeActivityB.Companion companion = WelcomeActivityB.companion;
        if (type == companion.getStatusSeventeen()) {
            profileState.setEntries(list);
        } else if (type == companion.getStatusNineteen()) {
            profileState.setDayLog(list);
        } else if (type == companion.getStatusTwenty()) {
            profileState.setWeekLog(list);
        } else if (type == companion.getStatusTwentyOne()) {
            profileState.setRecords(list);
        }
        // Clear and refill keep the same list object that the constructor's caller and the click
        // listeners refer to.
        this.items.clear();

        this.items.addAll(list);
        // Redraws every row, because the rebuilt list can differ in both length and order.
        notifyDataSetChanged();
        if (this.context instanceof WelcomeActivityB) {
            ((WelcomeActivityB) this.context).updateNextButton();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the rebuilt list, which includes the built rows added by refreshItems.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from a key in the row, and checkNotNull throws if it is absent.
        // onCreateViewHolder maps 1, 2 and 3 to holders and sends any other value to the check
        // holder.
        Object typeObj = this.items.get(position).get(StringDecoder.decode("", ""));
        Intrinsics.checkNotNull(typeObj, StringDecoder.decode("", ""));
        return ((Integer) typeObj).intValue();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((BaseViewHolder) holder).bind(this.items.get(position));
        // The listener is set again on every bind. KeyboardResizer.attach runs on both gaining and
        // losing focus; the keyboard is hidden only when focus is lost.
        if (holder instanceof EditTextViewHolder) {
            ((EditTextViewHolder) holder).getInput().setOnFocusChangeListener(
                    (view, hasFocus) -> {
                        KeyboardResizer.attach((WelcomeActivityB) this.context);
                        if (!hasFocus) {
                            this.hideKeyboard(view);
                        }
                    });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view;
        // For each type, DateFormats.useAltLayout chooses between two layouts. Inflating with
        // attachToRoot false lets RecyclerView add the view itself.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(DateFormats.useAltLayout() ?
                                        R.layout.layout_selection_data_item_type_2 :
                                        R.layout.layout_selection_data_item,
                                parent,
                                false);
                // Throws if inflation returned null, before any holder is built on it.
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
                return new CheckViewHolder(view);

            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(DateFormats.useAltLayout() ?
                                        R.layout.layout_further_selection_2 :
                                        R.layout.layout_further_selection,
                                parent,
                                false);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
                return new IconViewHolder(view);

            case 3:

                view = LayoutInflater.from(parent.getContext())
                        .inflate(DateFormats.useAltLayout() ? R.layout.layout_select_bg_type_5 : R.layout.layout_select_edittext,
                                parent,
                                false);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
                return new EditTextViewHolder(view);
            // Unknown types get the same layouts and holder as type 1.
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(DateFormats.useAltLayout() ?
                                        R.layout.layout_selection_data_item_type_2 :
                                        R.layout.layout_selection_data_item,
                                parent,
                                false);
                Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
                return new CheckViewHolder(view);

        }

    }


}
