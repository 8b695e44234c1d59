package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapters.DaysAdapter;
import items.RecipeItem;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    private static final String DAYS_JSON = "[{\"id\":\"d1\",\"name\":\"Day 1\",\"recipes\":[]},"
            + "{\"id\":\"d2\",\"name\":\"Day 2\",\"recipes\":["
            + "{\"meal\":\"Breakfast\",\"name\":\"Oatmeal\",\"detail\":\"oats, milk\"},"
            + "{\"meal\":\"Breakfast\",\"name\":\"Green tea\"},"
            + "{\"meal\":\"Lunch\",\"name\":\"Chicken salad\",\"detail\":\"chicken, lettuce\"}]}]";

    @Test
    public void recipesTabOpensADayWithItsMeals() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = startMain(5);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("5");
        RecyclerView days = fragment.getView().findViewById(com.zj.lib.recipes.R.id.recyclerView);
        waitFor(() -> days.getVisibility() == View.VISIBLE);
        System.out.println("loaded days: " + days.getAdapter().getItemCount());

        List<RecipeItem> list = new Gson().fromJson(DAYS_JSON, new TypeToken<List<RecipeItem>>() { }.getType());
        ((DaysAdapter) days.getAdapter()).setDays(list);
        layout(main);
        System.out.println("texts " + texts(days));
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        System.out.println("open " + open + " " + open.getExtras());
        com.zj.lib.recipes.RecipesDayActivity day = Robolectric.buildActivity(com.zj.lib.recipes.RecipesDayActivity.class, open).setup().get();
        layout(day);
        RecyclerView meals = day.findViewById(com.zj.lib.recipes.R.id.recyclerView);
        System.out.println("meals " + meals.getAdapter().getItemCount() + " " + texts(meals) + " fab " + day.findViewById(com.zj.lib.recipes.R.id.fab_finished).getVisibility());
        day.findViewById(com.zj.lib.recipes.R.id.fab_finished).performClick();
        System.out.println("dialog " + org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        System.out.println("prefs " + app.getSharedPreferences("recipes_prefs", 0).getAll());
        day.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        System.out.println("result " + shadowOf(day).getResultCode() + " " + shadowOf(day).getResultIntent() + " finishing " + day.isFinishing());
    }

    @Test
    public void discoverTab() throws Exception {
        MainActivity main = startMain(8);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("8");
        layout(main);
        System.out.println("texts " + texts(fragment.getView()));
        fragment.getView().findViewById(2131363227).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        System.out.println("open " + open + " " + open.getExtras());
        com.google.android.ui.DisSearchActivity search = Robolectric.buildActivity(com.google.android.ui.DisSearchActivity.class, open).setup().get();
        RecyclerView groups = search.findViewById(com.cylalor.explore.R.id.group_rv);
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        layout(search);
        System.out.println("groups " + texts(groups));
        androidx.appcompat.widget.SearchView box = search.findViewById(com.cylalor.explore.R.id.search_view);
        box.setQuery("sleep", false);
        layout(search);
        RecyclerView results = search.findViewById(com.cylalor.explore.R.id.list_rv);
        System.out.println("results " + texts(results) + " " + results.getVisibility());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        System.out.println("next " + next + " " + next.getExtras() + " finishing " + search.isFinishing());
    }

    @Test
    public void faq() throws Exception {
        MainActivity main = startMain(3);
        android.view.MenuItem faq = ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar2)).getMenu().findItem(R.id.action_faq);
        System.out.println("faq item " + faq + " visible " + (faq == null ? null : faq.isVisible()));
        ((androidx.appcompat.view.menu.MenuBuilder) ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar2)).getMenu()).performItemAction(faq, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        System.out.println("open " + open + " " + open.getExtras());
        com.cylalor.faqlib.activity.FAQActivity list = Robolectric.buildActivity(com.cylalor.faqlib.activity.FAQActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(com.cylalor.faqlib.R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        layout(list);
        System.out.println("rows " + rows.getAdapter().getItemCount() + " " + texts(rows));
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        com.cylalor.faqlib.activity.FAQDetailsActivity details = Robolectric.buildActivity(com.cylalor.faqlib.activity.FAQDetailsActivity.class, detail).setup().get();
        layout(details);
        System.out.println("details " + texts(details.getWindow().getDecorView()));
    }

    private static MainActivity startMain(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("TAG_TAB", tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
