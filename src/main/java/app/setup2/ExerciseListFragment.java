/*
 * Shows a list of option entries in a RecyclerView. Each entry is a HashMap, and the list is
 * handed to SelectionAdapter. initViews looks up the title and the list view. setupViews then
 * calls loadItems and attaches an adapter built over items. initViews has to run before
 * setupViews, otherwise there is no list view to receive the adapter. The entries come from
 * ProfileState's day log when it has any; otherwise this fragment builds them.
 */
package app.setup2;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapters.SelectionAdapter;

import app.rates.ProfileState;
import app.workout2.FontCache;
import app.workout2.ItemCatalog;

import base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import im.StringDecoder;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import loseweight.weightloss.workout.fitness.R;

public final class ExerciseListFragment extends BaseFragment {

    /**
     * Set by initViews and may stay null when the layout has no such view; only its typeface is
     * changed here.
     */
    private AppCompatTextView titleView;
    /**
     * Set by initViews; setupViews skips attaching the adapter while this is still null, so
     * initViews must run first.
     */
    private RecyclerView recyclerView;
    /**
     * Starts as an empty list. loadItems either points it at the list returned by getDayLog or
     * refills this same list with defaults, and setupViews passes it to the adapter.
     */
    private List<HashMap<String, Object>> items = new ArrayList();

    // Reuses the stored list when it has entries; otherwise builds the five default entries.
    private final void loadItems() {
        ProfileState profileState = ProfileState.INSTANCE;
        // A non-empty day log is used before the attach check, so this path returns without
        // needing a context.
        if (profileState.getDayLog().size() > 0) {
            this.items = profileState.getDayLog();
            return;
        }
        // requireContext below throws IllegalStateException when the fragment is not attached;
        // returning here leaves items as it was instead.
        if (!isAdded()) {
            return;
        }
        // Clearing first means a second call still ends with five entries rather than ten.
        this.items.clear();
        List<HashMap<String, Object>> list = this.items;
        // Each entry is a HashMap built from five pairs: a decoded text, the number 1, an integer
        // resource value, a label from ItemCatalog.getLabel and Boolean.FALSE.
        Pair<String, ?> textEntry = TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Pair<String, ?> numberEntry = TuplesKt.to(StringDecoder.decode("", ""), 1);
        Pair<String, ?> iconEntry = TuplesKt.to(StringDecoder.decode("", ""), 2131231552);
        String str = StringDecoder.decode("", "");
        ItemCatalog itemCatalog = ItemCatalog.INSTANCE;
        Context context = requireContext();
        // checkNotNullExpressionValue throws NullPointerException on null; requireContext already
        // throws rather than return null, so this only guards.
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
        // The last pair stores false, so every default entry starts with that flag off.
        list.add(MapsKt.hashMapOf(textEntry, numberEntry, iconEntry, TuplesKt.to(str, itemCatalog.getLabel(context, StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), Boolean.FALSE)));
        // The next four blocks repeat this pattern and differ only in the integer in the third
        // pair. Entries keep add order, so indexes 0 to 4 hold 2131231552, 2131231553, 2131231551,
        // 2131231550 and 2131231554.
        List<HashMap<String, Object>> list2 = this.items;
        Pair<String, ?> textEntry2 = TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Pair<String, ?> numberEntry2 = TuplesKt.to(StringDecoder.decode("", ""), 1);
        Pair<String, ?> iconEntry2 = TuplesKt.to(StringDecoder.decode("", ""), 2131231553);
        String str2 = StringDecoder.decode("", "");
        Context context2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context2, StringDecoder.decode("", ""));
        list2.add(MapsKt.hashMapOf(textEntry2, numberEntry2, iconEntry2, TuplesKt.to(str2, itemCatalog.getLabel(context2, StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), Boolean.FALSE)));
        List<HashMap<String, Object>> list3 = this.items;
        Pair<String, ?> textEntry3 = TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Pair<String, ?> numberEntry3 = TuplesKt.to(StringDecoder.decode("", ""), 1);
        Pair<String, ?> iconEntry3 = TuplesKt.to(StringDecoder.decode("", ""), 2131231551);
        String str3 = StringDecoder.decode("", "");
        Context context3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context3, StringDecoder.decode("", ""));
        list3.add(MapsKt.hashMapOf(textEntry3, numberEntry3, iconEntry3, TuplesKt.to(str3, itemCatalog.getLabel(context3, StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), Boolean.FALSE)));
        List<HashMap<String, Object>> list4 = this.items;
        Pair<String, ?> textEntry4 = TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Pair<String, ?> numberEntry4 = TuplesKt.to(StringDecoder.decode("", ""), 1);
        Pair<String, ?> iconEntry4 = TuplesKt.to(StringDecoder.decode("", ""), 2131231550);
        String str4 = StringDecoder.decode("", "");
        Context context4 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context4, StringDecoder.decode("", ""));
        list4.add(MapsKt.hashMapOf(textEntry4, numberEntry4, iconEntry4, TuplesKt.to(str4, itemCatalog.getLabel(context4, StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), Boolean.FALSE)));
        List<HashMap<String, Object>> list5 = this.items;
        Pair<String, ?> textEntry5 = TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Pair<String, ?> numberEntry5 = TuplesKt.to(StringDecoder.decode("", ""), 1);
        Pair<String, ?> iconEntry5 = TuplesKt.to(StringDecoder.decode("", ""), 2131231554);
        String str5 = StringDecoder.decode("", "");
        Context context5 = requireContext();
        Intrinsics.checkNotNullExpressionValue(context5, StringDecoder.decode("", ""));
        list5.add(MapsKt.hashMapOf(textEntry5, numberEntry5, iconEntry5, TuplesKt.to(str5, itemCatalog.getLabel(context5, StringDecoder.decode("", ""))), TuplesKt.to(StringDecoder.decode("", ""), Boolean.FALSE)));
    }

    @Override
    public void initViews() {
        // findView may give null here; the bold face from FontCache is applied only when the title
        // exists.
        AppCompatTextView appCompatTextView = (AppCompatTextView) findView(R.id.welcome_preferred_title);
        this.titleView = appCompatTextView;
        if (appCompatTextView != null) {
            appCompatTextView.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
        }
        View listView = findView(R.id.rv_container);
        // Unlike the title, the list view is required: a missing view fails here with
        // NullPointerException before the cast.
        Intrinsics.checkNotNullExpressionValue(listView, StringDecoder.decode("", ""));
        this.recyclerView = (RecyclerView) listView;
    }

    @Override
    public int getLayoutId() {
        return 2131558646;
    }

    @Override
    public void setupViews() {
        // loadItems runs before the adapter is built so the adapter receives the reused or freshly
        // filled list.
        loadItems();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode("", ""));
        // The adapter gets the items reference itself; no copy is made here.
        SelectionAdapter selectionAdapter = new SelectionAdapter(context, this.items);
        RecyclerView recyclerView = this.recyclerView;
        // If initViews found no list view, no adapter is attached.
        if (recyclerView != null) {
            recyclerView.setAdapter(selectionAdapter);
        }
    }
}
