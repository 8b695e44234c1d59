package app.setup2;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.SelectionAdapter;

import base.BaseFragment;

import app.maps.MapBuilder;

import app.rates.ProfileState;

import im.StringDecoder;

import app.tuples.PairFactory;

import app.workout2.FontCache;

import app.workout2.ItemCatalog;

public final class SettingsFragment extends BaseFragment {

    private RecyclerView recyclerView;

    private AppCompatTextView titleView;

    private List<HashMap<String, Object>> items = new ArrayList<>();

    private final void loadItems() {
        if (!isAdded()) {
            return;
        }

        ProfileState state = ProfileState.INSTANCE;

        // Records already kept in the profile take the place of the defaults
        if (state.getRecords().size() > 0) {
            this.items = state.getRecords();
            return;
        }

        this.items.clear();

        this.items.add(MapBuilder.build(
                PairFactory.create(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                PairFactory.create(StringDecoder.decode("", ""), 1),

                PairFactory.create(StringDecoder.decode("", ""), R.drawable.ic_gender_female),
                PairFactory.create(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                PairFactory.create(StringDecoder.decode("", ""), false),
                PairFactory.create(StringDecoder.decode("", ""), false),

                PairFactory.create(StringDecoder.decode("", ""), true),
                PairFactory.create(StringDecoder.decode("", ""), false)
        ));

        this.items.add(MapBuilder.build(
                PairFactory.create(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                PairFactory.create(StringDecoder.decode("", ""), 1),

                PairFactory.create(StringDecoder.decode("", ""), R.drawable.ic_age3),
                PairFactory.create(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                PairFactory.create(StringDecoder.decode("", ""), false),
                PairFactory.create(StringDecoder.decode("", ""), false),

                PairFactory.create(StringDecoder.decode("", ""), true),
                PairFactory.create(StringDecoder.decode("", ""), false)
        ));

        this.items.add(MapBuilder.build(
                PairFactory.create(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                PairFactory.create(StringDecoder.decode("", ""), 1),

                PairFactory.create(StringDecoder.decode("", ""), 2131231516),
                PairFactory.create(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                PairFactory.create(StringDecoder.decode("", ""), false),
                PairFactory.create(StringDecoder.decode("", ""), false),

                PairFactory.create(StringDecoder.decode("", ""), true),
                PairFactory.create(StringDecoder.decode("", ""), false)
        ));

        this.items.add(MapBuilder.build(
                PairFactory.create(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                PairFactory.create(StringDecoder.decode("", ""), 1),

                PairFactory.create(StringDecoder.decode("", ""), 2131231518),
                PairFactory.create(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                PairFactory.create(StringDecoder.decode("", ""), false),
                PairFactory.create(StringDecoder.decode("", ""), false),

                PairFactory.create(StringDecoder.decode("", ""), true),
                PairFactory.create(StringDecoder.decode("", ""), false)
        ));

        this.items.add(MapBuilder.build(
                PairFactory.create(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                PairFactory.create(StringDecoder.decode("", ""), 1),

                PairFactory.create(StringDecoder.decode("", ""), 3),
                PairFactory.create(StringDecoder.decode("", ""), R.drawable.ic_workout_level_active),

                PairFactory.create(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),

                PairFactory.create(StringDecoder.decode("", ""), false),
                PairFactory.create(StringDecoder.decode("", ""), true),
                PairFactory.create(StringDecoder.decode("", ""), false)
        ));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycle;
    }

    @Override
    public void initViews() {
        titleView = (AppCompatTextView) findView(R.id.tv_header_title);
        if (titleView != null) {
            titleView.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        recyclerView = (RecyclerView) findView(R.id.rv_selection);
    }

    @Override
    public void setupViews() {
        loadItems();

        Context context = requireContext();

        SelectionAdapter adapter = new SelectionAdapter(context, items);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
