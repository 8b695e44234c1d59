/*
 * Shows a list of selectable entries in a RecyclerView under a bold header. setupViews first fills
 * items through loadItems and then hands that list to a SelectionAdapter. loadItems prefers the
 * records already stored in the shared ProfileState. It builds five default maps only when that
 * store is empty, so the defaults appear until the profile holds records of its own.
 */
package app.setup2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.SelectionAdapter;

import base.BaseFragment;

import kotlin.collections.MapsKt;

import app.rates.ProfileState;

import im.StringDecoder;

import loseweight.weightloss.workout.fitness.R;

import kotlin.TuplesKt;

import app.workout2.FontCache;

import app.workout2.ItemCatalog;

public final class SettingsFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private AppCompatTextView titleView;

    /**
     * Starts as an empty list, so the adapter never receives null, even when loadItems returns
     * early.
     */
    private List<HashMap<String, Object>> items = new ArrayList<>();

    private final void loadItems() {
        // Returns early when the fragment is not attached, because requireContext in the default
        // entries throws IllegalStateException then; items keeps whatever it held before.
        if (!isAdded()) {
            return;
        }

        ProfileState state = ProfileState.INSTANCE;

        // Records already kept in the profile take the place of the defaults
        if (state.getRecords().size() > 0) {
            // items is replaced by the list getRecords returns, and no default is built.
            this.items = state.getRecords();
            return;
        }

        // Clearing first keeps a second call from appending five more defaults after the earlier
        // ones.
        this.items.clear();

        // Each default is a map of eight pairs: a decoded string, the number 1, an icon value, a
        // label looked up in ItemCatalog and four boolean flags, of which only the third is true.
        // hashMapOf keeps the last value when a key repeats.
        this.items.add(MapsKt.hashMapOf(
                TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                TuplesKt.to(StringDecoder.decode("", ""), 1),

                TuplesKt.to(StringDecoder.decode("", ""), R.drawable.ic_gender_female),
                TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                TuplesKt.to(StringDecoder.decode("", ""), false),
                TuplesKt.to(StringDecoder.decode("", ""), false),

                TuplesKt.to(StringDecoder.decode("", ""), true),
                TuplesKt.to(StringDecoder.decode("", ""), false)
        ));

        this.items.add(MapsKt.hashMapOf(
                TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                TuplesKt.to(StringDecoder.decode("", ""), 1),

                TuplesKt.to(StringDecoder.decode("", ""), R.drawable.ic_age3),
                TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                TuplesKt.to(StringDecoder.decode("", ""), false),
                TuplesKt.to(StringDecoder.decode("", ""), false),

                TuplesKt.to(StringDecoder.decode("", ""), true),
                TuplesKt.to(StringDecoder.decode("", ""), false)
        ));

        this.items.add(MapsKt.hashMapOf(
                TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                TuplesKt.to(StringDecoder.decode("", ""), 1),

                TuplesKt.to(StringDecoder.decode("", ""), 2131231516),
                TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                TuplesKt.to(StringDecoder.decode("", ""), false),
                TuplesKt.to(StringDecoder.decode("", ""), false),

                TuplesKt.to(StringDecoder.decode("", ""), true),
                TuplesKt.to(StringDecoder.decode("", ""), false)
        ));

        this.items.add(MapsKt.hashMapOf(
                TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                TuplesKt.to(StringDecoder.decode("", ""), 1),

                TuplesKt.to(StringDecoder.decode("", ""), 2131231518),
                TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                TuplesKt.to(StringDecoder.decode("", ""), false),
                TuplesKt.to(StringDecoder.decode("", ""), false),

                TuplesKt.to(StringDecoder.decode("", ""), true),
                TuplesKt.to(StringDecoder.decode("", ""), false)
        ));

        // The fifth entry is laid out differently from the four above it: an extra number 3 and
        // the drawable come before the label, and only three flags follow, with the middle one
        // true.
        this.items.add(MapsKt.hashMapOf(
                TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                TuplesKt.to(StringDecoder.decode("", ""), 1),

                TuplesKt.to(StringDecoder.decode("", ""), 3),
                TuplesKt.to(StringDecoder.decode("", ""), R.drawable.ic_workout_level_active),

                TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                TuplesKt.to(StringDecoder.decode("", ""), false),
                TuplesKt.to(StringDecoder.decode("", ""), true),
                TuplesKt.to(StringDecoder.decode("", ""), false)
        ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycle;
    }

    @Override
    public void initViews() {
        titleView = (AppCompatTextView) findView(R.id.tv_header_title);
        // Guarded because findView may return null here, so the typeface is set only when the
        // header is found.
        if (titleView != null) {
            titleView.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        recyclerView = (RecyclerView) findView(R.id.rv_selection);
    }

    @Override
    public void setupViews() {
        // Runs before the adapter is made so that the adapter receives the filled list.
        loadItems();

        Context context = requireContext();

        SelectionAdapter adapter = new SelectionAdapter(context, items);
        // Without a RecyclerView the adapter is still built but is never attached.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
