/*
 * Shows a list of goal choices in a RecyclerView: initViews finds the title and the list, then
 * initData builds the rows and hands them to a SelectionAdapter. The rows come from the shared
 * ProfileState week log when it holds any entries. Otherwise five hash maps are built here, each
 * holding decoded keys mapped to a decoded text value, the number 1, a drawable, a label looked up
 * through ItemCatalog and several boolean flags. initViews must run before initData, since
 * initData only sets the adapter on a list view found earlier.
 */
package app.setup2;

import android.content.Context;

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
import im.StringDecoder;
import loseweight.weightloss.workout.fitness.R;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class GoalListFragment extends BaseFragment {

   private RecyclerView recyclerView;
   private AppCompatTextView titleText;

   /**
    * Row data for the adapter. It starts as an empty list and is either pointed at the week log or
    * refilled by loadItems, so the adapter sees whatever list this field references when initData
    * builds it.
    */
   private List<HashMap<String, Object>> items = new ArrayList<>();

   /* ================= BASE FRAGMENT OVERRIDES ================= */

   @Override
   public int getLayoutId() {
      return R.layout.fragment_diet_goal_list;
   }

   @Override
   public void initViews() {

      // findView may return null when the layout lacks the id, so each later use of these views is
      // null-checked.
      titleText = (AppCompatTextView) findView(R.id.title_text);

      if (titleText != null) {
         titleText.setTypeface(FontCache.getInstance().getPoppinsBold(getContext()));
      }

      recyclerView = (RecyclerView) findView(R.id.goal_list);
   }

   @Override
   public void initData() {

      // Must run before the adapter is built, because the adapter receives the items reference at
      // construction and a later reassignment of the field would not reach it.
      loadItems();

      Context context = requireContext();
      SelectionAdapter adapter = new SelectionAdapter(context, items);

      if (recyclerView != null) {
         recyclerView.setAdapter(adapter);
      }

      if (recyclerView != null) {
         recyclerView.setAdapter(adapter);
      }

   }

   /* ================= DATA LOADING ================= */

   private void loadItems() {
      ProfileState state = ProfileState.INSTANCE;
      // A non-empty week log takes precedence: the field is pointed at the list the getter returns
      // and no rows are built, so the built-in rows appear only when the log is empty.
      if (state.getWeekLog().size() > 0) {
         items = state.getWeekLog();
         return;
      }
      // requireContext throws IllegalStateException when the fragment is not attached, and every
      // row below calls it to fetch its label, so the build is skipped in that case and items
      // keeps its previous contents.
      if (!isAdded()) return;

      // Clearing first keeps a repeated call from appending a second set of rows to the same list.
      items.clear();

      // The first row carries four boolean flags, all false; each of the four rows after it
      // carries three, with the middle flag true, and they differ only in drawable and label text.
      items.add(MapsKt.hashMapOf(
              TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
              TuplesKt.to(StringDecoder.decode("", ""), 1),
              TuplesKt.to(StringDecoder.decode("", ""), R.drawable.ic_paddle),
              TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),
              TuplesKt.to(StringDecoder.decode("", ""), false),
              TuplesKt.to(StringDecoder.decode("", ""), false),
              TuplesKt.to(StringDecoder.decode("", ""), false),
              TuplesKt.to(StringDecoder.decode("", ""), false)
      ));
      items.add(MapsKt.hashMapOf(
              TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
              TuplesKt.to(StringDecoder.decode("", ""), 1),
              TuplesKt.to(StringDecoder.decode("", ""), R.drawable.ic_diet_lose_weight),
              TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),
              TuplesKt.to(StringDecoder.decode("", ""), false),
              TuplesKt.to(StringDecoder.decode("", ""), true),
              TuplesKt.to(StringDecoder.decode("", ""), false)
      ));
      items.add(MapsKt.hashMapOf(
              TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
              TuplesKt.to(StringDecoder.decode("", ""), 1),
              TuplesKt.to(StringDecoder.decode("", ""), R.drawable.ic_diet_build_muscle),
              TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),
              TuplesKt.to(StringDecoder.decode("", ""), false),
              TuplesKt.to(StringDecoder.decode("", ""), true),
              TuplesKt.to(StringDecoder.decode("", ""), false)
      ));
      items.add(MapsKt.hashMapOf(
              TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
              TuplesKt.to(StringDecoder.decode("", ""), 1),
              TuplesKt.to(StringDecoder.decode("", ""), R.drawable.ic_diet_maintain),
              TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),
              TuplesKt.to(StringDecoder.decode("", ""), false),
              TuplesKt.to(StringDecoder.decode("", ""), true),
              TuplesKt.to(StringDecoder.decode("", ""), false)
      ));
      items.add(MapsKt.hashMapOf(
              TuplesKt.to(StringDecoder.decode("", ""), StringDecoder.decode("", "")),
              TuplesKt.to(StringDecoder.decode("", ""), 1),
              TuplesKt.to(StringDecoder.decode("", ""), R.drawable.ic_diet_gain_weight),
              TuplesKt.to(StringDecoder.decode("", ""), ItemCatalog.INSTANCE.getLabel(requireContext(), StringDecoder.decode("", ""))),
              TuplesKt.to(StringDecoder.decode("", ""), false),
              TuplesKt.to(StringDecoder.decode("", ""), true),
              TuplesKt.to(StringDecoder.decode("", ""), false)
      ));
   }
}
