/*
 * Keeps a selection of option indices 0 to 6 and mirrors it on screen and into ProfileState.
 * bindViews looks up the count, label and seven option views and sets their fonts. setupViews
 * loads the starting selection, attaches one click handler per option and draws the initial state.
 * Every handler edits the shared selectedIndices list and then calls refreshUi. refreshUi rewrites
 * the count and label, restyles all seven options and saves the list through
 * ProfileState.setMarks. The selection starts non-empty and no toggle can empty it.
 */
package app.setup2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import base.BaseFragment;

import app.rates.ProfileState;

import im.StringDecoder;

import app.workout2.FontCache;

import app.workout2.PlanManager;

import kotlin.jvm.internal.Intrinsics;
import loseweight.weightloss.workout.fitness.R;

public final class OptionSelectFragment extends BaseFragment {

    /**
     * Shows the number of selected options as a bare number.
     */
    private TextView countText;

    /**
     * Shows the same count followed by a singular or plural word.
     */
    private TextView labelText;

    /**
     * Option views 0 to 6 in order; each view's index in selectedIndices is its position in this
     * sequence.
     */
    private TextView option0Text;

    private TextView option1Text;

    private TextView option2Text;

    private TextView option3Text;

    private TextView option4Text;

    private TextView option5Text;

    private TextView option6Text;

    /**
     * Indices are kept in the order they were picked, not sorted, because new picks are appended.
     * setupViews replaces this list with the one from loadSelection.
     */
    private ArrayList<Integer> selectedIndices = new ArrayList<Integer>();

    @Override
    public int getLayoutId() {
        return 2131558653;
    }

    @Override
    public void bindViews() {
        View view = this.findView(R.id.tv_view14_text1);
        // The heading view is not stored; it only gets its bold font, and a null lookup fails
        // here.
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode("", ""));
        ((TextView)view).setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        View countView = this.findView(R.id.tv_view14_calendar);
        TextView textView = (TextView)countView;
        TextView textView2 = textView;
        this.countText = textView2;
        // A null count or label view only skips the font, but refreshUi later requires both views
        // to be present.
        if (textView2 != null) {
            textView.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        }
        View labelView = this.findView(R.id.tv_view14_times);
        TextView textView3 = (TextView)labelView;
        TextView textView4 = textView3;
        this.labelText = textView4;
        if (textView4 != null) {
            textView3.setTypeface(FontCache.getInstance().getPoppinsBold(this.getContext()));
        }
        // Whichever way each option view is looked up here, refreshUi requires all seven to be
        // non-null.
        View view2 = this.findView(R.id.tv_week_sun);
        Intrinsics.checkNotNullExpressionValue(view2, StringDecoder.decode("", ""));
        TextView textView5 = (TextView)view2;
        TextView textView6 = textView5;
        this.option0Text = textView6;
        if (textView6 != null) {
            textView5.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }
        View option1View = this.findView(R.id.tv_week_mon);
        TextView textView7 = (TextView)option1View;
        TextView textView8 = textView7;
        this.option1Text = textView8;
        if (textView8 != null) {
            textView7.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }
        View option2View = this.findView(R.id.tv_week_tue);
        TextView textView9 = (TextView)option2View;
        TextView textView10 = textView9;
        this.option2Text = textView10;
        if (textView10 != null) {
            textView9.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }
        View view3 = this.findView(R.id.tv_week_wed);
        Intrinsics.checkNotNullExpressionValue(view3, StringDecoder.decode("", ""));
        TextView textView11 = (TextView)view3;
        TextView textView12 = textView11;
        this.option3Text = textView12;
        if (textView12 != null) {
            textView11.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }
        View option4View = this.findView(R.id.tv_week_thu);
        TextView textView13 = (TextView)option4View;
        TextView textView14 = textView13;
        this.option4Text = textView14;
        if (textView14 != null) {
            textView13.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }
        View option5View = this.findView(R.id.tv_week_fri);
        TextView textView15 = (TextView)option5View;
        TextView textView16 = textView15;
        this.option5Text = textView16;
        if (textView16 != null) {
            textView15.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }
        View view4 = this.findView(R.id.tv_week_sat);
        Intrinsics.checkNotNullExpressionValue(view4, StringDecoder.decode("", ""));
        TextView textView17 = (TextView)view4;
        TextView textView18 = textView17;
        this.option6Text = textView18;
        if (textView18 != null) {
            textView17.setTypeface(FontCache.getInstance().getPoppinsMedium(this.getContext()));
        }
    }

    @Override
    public void setupViews() {
        // The selection is loaded before the listeners and refreshUi, so the first refresh draws
        // the starting selection and saves it again.
        this.selectedIndices = this.loadSelection();
        TextView option0 = this.option0Text;
        if (option0 != null) {
            TextView it = option0;
            // Each handler captures this fragment and passes it to the static toggle method for
            // its own index.
            it.setOnClickListener(view -> toggleOption0(this, view));
        }
        TextView option1 = this.option1Text;
        if (option1 != null) {
            TextView it = option1;
            it.setOnClickListener(view -> toggleOption1(this, view));
        }
        TextView option2 = this.option2Text;
        if (option2 != null) {
            TextView it = option2;
            it.setOnClickListener(view -> toggleOption2(this, view));
        }
        TextView option3 = this.option3Text;
        if (option3 != null) {
            TextView it = option3;
            it.setOnClickListener(view -> toggleOption3(this, view));
        }
        TextView option4 = this.option4Text;
        if (option4 != null) {
            TextView it = option4;
            it.setOnClickListener(view -> toggleOption4(this, view));
        }
        TextView option5 = this.option5Text;
        if (option5 != null) {
            TextView it = option5;
            it.setOnClickListener(view -> toggleOption5(this, view));
        }
        TextView option6 = this.option6Text;
        if (option6 != null) {
            TextView it = option6;
            it.setOnClickListener(view -> toggleOption6(this, view));
        }
        // Draws the initial state and writes the starting selection to ProfileState before any
        // click.
        this.refreshUi();
    }

    // Each toggle keeps at least one option selected.
    private static final void toggleOption0(OptionSelectFragment fragment, View it) {
        // While the inherited click lock is set, the tap is ignored entirely; otherwise the lock
        // is taken before the selection changes.
        if (fragment.isClickLocked) {
            return;
        }
        fragment.lockClicks();
        // Example: with [1, 3], a tap on 0 gives [1, 3, 0]. With [0], a tap on 0 leaves [0],
        // because the size check fails.
        if (fragment.selectedIndices.contains(0)) {
            if (fragment.selectedIndices.size() > 1) {
                // Integer.valueOf makes remove delete the value 0; a plain int 0 would delete
                // whatever sits at position 0 instead.
                fragment.selectedIndices.remove(Integer.valueOf(0));
            }
        } else {
            ArrayList arrayList = fragment.selectedIndices;
            Integer n = 0;
            arrayList.add(n);
        }
        fragment.refreshUi();
    }

    /**
     * Same steps as toggleOption0, for index 1.
     */
    private static final void toggleOption1(OptionSelectFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        }
        fragment.lockClicks();
        if (fragment.selectedIndices.contains(1)) {
            if (fragment.selectedIndices.size() > 1) {
                // Boxed so that the value is removed, not the element at a position.
                fragment.selectedIndices.remove(Integer.valueOf(1));
            }
        } else {
            ArrayList arrayList = fragment.selectedIndices;
            Integer n = 1;
            arrayList.add(n);
        }
        fragment.refreshUi();
    }

    /**
     * Same steps as toggleOption0, for index 2.
     */
    private static final void toggleOption2(OptionSelectFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        }
        fragment.lockClicks();
        if (fragment.selectedIndices.contains(2)) {
            if (fragment.selectedIndices.size() > 1) {
                fragment.selectedIndices.remove(Integer.valueOf(2));
            }
        } else {
            ArrayList arrayList = fragment.selectedIndices;
            Integer n = 2;
            arrayList.add(n);
        }
        fragment.refreshUi();
    }

    /**
     * Same steps as toggleOption0, for index 3.
     */
    private static final void toggleOption3(OptionSelectFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        }
        fragment.lockClicks();
        if (fragment.selectedIndices.contains(3)) {
            if (fragment.selectedIndices.size() > 1) {
                fragment.selectedIndices.remove(Integer.valueOf(3));
            }
        } else {
            ArrayList arrayList = fragment.selectedIndices;
            Integer n = 3;
            arrayList.add(n);
        }
        fragment.refreshUi();
    }

    /**
     * Same steps as toggleOption0, for index 4.
     */
    private static final void toggleOption4(OptionSelectFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        }
        fragment.lockClicks();
        if (fragment.selectedIndices.contains(4)) {
            if (fragment.selectedIndices.size() > 1) {
                fragment.selectedIndices.remove(Integer.valueOf(4));
            }
        } else {
            ArrayList arrayList = fragment.selectedIndices;
            Integer n = 4;
            arrayList.add(n);
        }
        fragment.refreshUi();
    }

    /**
     * Same steps as toggleOption0, for index 5.
     */
    private static final void toggleOption5(OptionSelectFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        }
        fragment.lockClicks();
        if (fragment.selectedIndices.contains(5)) {
            if (fragment.selectedIndices.size() > 1) {
                fragment.selectedIndices.remove(Integer.valueOf(5));
            }
        } else {
            ArrayList arrayList = fragment.selectedIndices;
            Integer n = 5;
            arrayList.add(n);
        }
        fragment.refreshUi();
    }

    /**
     * Same steps as toggleOption0, for index 6.
     */
    private static final void toggleOption6(OptionSelectFragment fragment, View it) {
        if (fragment.isClickLocked) {
            return;
        }
        fragment.lockClicks();
        if (fragment.selectedIndices.contains(6)) {
            if (fragment.selectedIndices.size() > 1) {
                fragment.selectedIndices.remove(Integer.valueOf(6));
            }
        } else {
            ArrayList arrayList = fragment.selectedIndices;
            Integer n = 6;
            arrayList.add(n);
        }
        fragment.refreshUi();
    }

    private final void styleOption(TextView view, boolean active) {
        // Color.parseColor throws IllegalArgumentException if the chosen decoded string is not a
        // colour it accepts. Both the colour and the background depend only on active.
        view.setTextColor(Color.parseColor(active ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        view.setBackgroundResource(active ? R.drawable.shape_bg_week_enable : R.drawable.shape_bg_week_disable);
    }

    private final void refreshUi() {
        // The count text and the label both come from this one size, so they always agree.
        int n = this.selectedIndices.size();
        TextView textView = this.countText;
        Intrinsics.checkNotNull(textView);
        textView.setText(String.valueOf(n));
        // Exactly one selection uses the time_count string; any other count uses times_count.
        // Either string is lowercased with the default locale and prefixed by the number, so 3
        // selections give "3 " followed by the lowercased times_count text.
        if (n == 1) {
            {
                TextView textView2 = this.labelText;
                Intrinsics.checkNotNull(textView2);
                String string = this.getString(R.string.time_count);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("", ""));
                String string2 = string;
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode("", ""));
                String string3 = string2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(string3, StringDecoder.decode("", ""));
                textView2.setText(n + " " + string3);
            }
        } else {
            {
                TextView textView3 = this.labelText;
                Intrinsics.checkNotNull(textView3);
                String string = this.getString(R.string.times_count);
                Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode("", ""));
                String string2 = string;
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, StringDecoder.decode("", ""));
                String string4 = string2.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(string4, StringDecoder.decode("", ""));
                textView3.setText(n + " " + string4);
            }
        }
        // All seven options are restyled on every refresh, not just the one tapped, so each view
        // matches the list.
        TextView textView4 = this.option0Text;
        Intrinsics.checkNotNull(textView4);
        this.styleOption(textView4, this.selectedIndices.contains(0));
        TextView textView5 = this.option1Text;
        Intrinsics.checkNotNull(textView5);
        this.styleOption(textView5, this.selectedIndices.contains(1));
        TextView textView6 = this.option2Text;
        Intrinsics.checkNotNull(textView6);
        this.styleOption(textView6, this.selectedIndices.contains(2));
        TextView textView7 = this.option3Text;
        Intrinsics.checkNotNull(textView7);
        this.styleOption(textView7, this.selectedIndices.contains(3));
        TextView textView8 = this.option4Text;
        Intrinsics.checkNotNull(textView8);
        this.styleOption(textView8, this.selectedIndices.contains(4));
        TextView textView9 = this.option5Text;
        Intrinsics.checkNotNull(textView9);
        this.styleOption(textView9, this.selectedIndices.contains(5));
        TextView textView10 = this.option6Text;
        Intrinsics.checkNotNull(textView10);
        this.styleOption(textView10, this.selectedIndices.contains(6));
        // Saving here means every toggle, and the initial setup, push the current list to
        // ProfileState, which loadSelection reads back through getMarks.
        ProfileState.INSTANCE.setMarks(this.selectedIndices);
    }

    // Falls back to options 1, 3 and 5 when the saved selection is empty.
    private final ArrayList<Integer> loadSelection() {
        // A saved non-empty selection is used as it is.
        if (ProfileState.INSTANCE.getMarks().size() > 0) {
            return ProfileState.INSTANCE.getMarks();
        }
        // 1, 3 and 5 are appended only when getCompletedDays also returns an empty list. A
        // non-empty list from it is returned unchanged as the selection.
        ArrayList arrayList = PlanManager.getCompletedDays(this.getContext());
        if (arrayList != null && arrayList.size() == 0) {
            arrayList.add(1);
            arrayList.add(3);
            arrayList.add(5);
        }
        // A null list from getCompletedDays fails here, so loadSelection never returns null.
        Intrinsics.checkNotNull(arrayList);
        return arrayList;
    }
}
