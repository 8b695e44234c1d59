/*
 * Opens content screens the way the app does and checks what each shows and what it starts next.
 * It covers recipes, the diet-type dialog, Discover search and workout lists, FAQ lists and
 * answers, and sharing. It also covers the image picker and several explore widgets, which are
 * built directly on a bare Activity. Screens are chained: startMain opens MainActivity on a tab,
 * the next started intent is taken from the shadow of the screen that fired it, and that intent
 * builds the following activity. Background loading is awaited with waitFor, while layout and
 * texts give a fixed 720 by 1280 layout and a depth-first list of visible, non-empty texts to
 * compare.
 */
package loseweight.weightloss.workout.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.faqlib.activity.FAQActivity;
import com.cylalor.faqlib.activity.FAQDetailsActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ui.DisSearchActivity;
import com.google.gson.avo.module.WorkoutData;
import com.google.gson.avo.module.WorkoutListData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zj.lib.recipes.RecipesDayActivity;
import com.zj.lib.recipes.RecipesMainActivity;
import com.zj.lib.recipes.RecipesWeeklyShoppingListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapters.DaysAdapter;
import app.diet.DietTypeDialog;
import items.RecipeItem;
import loseweight.weightloss.workout.fitness.activity.ExerciseResultActivity;
import loseweight.weightloss.workout.fitness.activity.InstructionActivity;
import loseweight.weightloss.workout.fitness.activity.SettingActivity;
import loseweight.weightloss.workout.fitness.activity.WorkoutListActivity;
import loseweight.weightloss.workout.fitness.activity.ShareActivity;
import loseweight.weightloss.workout.fitness.model.SettingItem;
import loseweight.weightloss.workout.fitness.adapter.DisSearchAdapter;
import prefs.IapUtils;

/**
 * Content screens, each entered from its home tab: recipes (tab 5), Discover search (tab 8), FAQ (from
 * the Mine tab, 3). These tabs run no integrity check; the Plan tab (7) does, so it is not opened. Share
 * is entered through ShareActivity.start2, which nothing in the app calls yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    // The recipes assets' names are hidden (empty), so the loaders find nothing (no days, no shopping list
    // pages): the days are given in the shape the loader parses.
    private static final String DAYS_JSON = "[{\"id\":\"d1\",\"name\":\"Day 1\",\"recipes\":[]},"
            + "{\"id\":\"d2\",\"name\":\"Day 2\",\"recipes\":["
            + "{\"meal\":\"Breakfast\",\"name\":\"Oatmeal\",\"detail\":\"oats, milk\"},"
            + "{\"meal\":\"Breakfast\",\"name\":\"Green tea\"},"
            + "{\"meal\":\"Lunch\",\"name\":\"Chicken salad\"}]}]";

    /**
     * Tab 5 starts with an empty days list because its loader finds nothing, so the test first
     * checks the empty states of the days list and the shopping list. It then injects DAYS_JSON
     * into the days adapter and walks from a day to its meals. Day 2 holds two Breakfast recipes
     * and one Lunch recipe, which is why the meal list later shows Breakfast only once.
     */
    @Test
    public void recipesTabOpensADayWhoseMealsCanBeMarkedDone() throws Exception {
        MainActivity main = startMain(5);
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag("5");
        RecyclerView days = fragment.getView().findViewById(com.zj.lib.recipes.R.id.recyclerView);
        // The days list turns visible only once loading has ended, so the zero count below is read
        // after the loader has run.
        waitFor(() -> days.getVisibility() == View.VISIBLE);
        assertEquals(0, days.getAdapter().getItemCount());
        fragment.getView().findViewById(com.zj.lib.recipes.R.id.shopping_list_ll).performClick();
        RecipesWeeklyShoppingListActivity shopping = Robolectric.buildActivity(RecipesWeeklyShoppingListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The progress view goes away when the shopping list load ends, and with no pages the tab
        // strip stays at zero tabs.
        waitFor(() -> shopping.findViewById(com.zj.lib.recipes.R.id.progress).getVisibility() == View.GONE);
        assertEquals(0, ((TabLayout) shopping.findViewById(com.zj.lib.recipes.R.id.sliding_tabs)).getTabCount());

        // The anonymous TypeToken subclass keeps the generic List<RecipeItem> type for Gson; a raw
        // List type would give untyped maps instead of RecipeItem objects.
        List<RecipeItem> list = new Gson().fromJson(DAYS_JSON, new TypeToken<List<RecipeItem>>() { }.getType());
        ((DaysAdapter) days.getAdapter()).setDays(list);
        // The new rows must be measured and laid out before texts or
        // findViewHolderForAdapterPosition can see them.
        layout(main);
        assertEquals(Arrays.asList("Day 1", "Day 2"), texts(days));
        // Position 1 is Day 2, the day that has recipes.
        days.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RecipesDayActivity.class.getName(), open.getComponent().getClassName());

        RecipesDayActivity day = Robolectric.buildActivity(RecipesDayActivity.class, open).setup().get();
        layout(day);
        RecyclerView meals = day.findViewById(com.zj.lib.recipes.R.id.recyclerView);
        // Oatmeal gives two texts because it has a detail, the other recipes give one each, and
        // each meal name appears once before its group.
        assertEquals(Arrays.asList("Breakfast", "Oatmeal", "oats, milk", "Green tea", "Lunch", "Chicken salad"),
                texts(meals));
        View done = day.findViewById(com.zj.lib.recipes.R.id.fab_finished);
        assertEquals(View.VISIBLE, done.getVisibility());
        // Marking the day done shows a dialog and stores a true value in recipes_prefs. The test
        // checks only that some value is true, not which key holds it.
        done.performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(day.getSharedPreferences("recipes_prefs", Context.MODE_PRIVATE).getAll().containsValue(true));

        // Back goes through onKeyDown, so the screen's own key handling sets RESULT_OK before it
        // finishes.
        day.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(day).getResultCode());
        assertTrue(day.isFinishing());
    }

    /**
     * Scans the Settings list for the row whose SettingItem id is the diet-plan string. It clicks
     * that row with a null view, passing the row's position as both the position and the id.
     */
    @Test
    public void settingsDietPlanRowOpensTheRecipesScreenWithTheDietDialogOnce() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = settings.findViewById(R.id.setting_list);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            Object row = rows.getAdapter().getItem(i);
            if (row instanceof SettingItem && ((SettingItem) row).getId() == R.string.recipes_diet_plan) {
                rows.performItemClick(null, i, i);
            }
        }
        Intent open = shadowOf(settings).getNextStartedActivity();
        // Only created: the flag saved here and the 30-day fragment's dialog counter share the hidden (empty)
        // key, so the fragment, once started, reads an int where a boolean lies (ClassCastException).
        RecipesMainActivity recipes = Robolectric.buildActivity(RecipesMainActivity.class, open).create().get();
        assertEquals("Recipes diet plan", recipes.getSupportActionBar().getTitle().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing()); // the diet dialog, on the first visit
        // After the first visit, the flag under the empty key reads false even though true is
        // passed as the default. A second create from the same intent then shows no dialog.
        assertFalse(IapUtils.getBoolean(recipes, "", true));
        // reset clears the remembered latest dialog, so the null check below sees only dialogs
        // raised by the second create.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(RecipesMainActivity.class, open).create();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * As this test drives the dialog, a stored 1 under the empty key shows it and raises the value
     * to 2. A stored 2 shows nothing.
     */
    @Test
    public void dietDialogShowsOnceWhenItsHiddenKeyHoldsOneAndSavesTheChosenDiet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The shopping list saves its last tab under the same hidden (empty) key: tab 1 asks for the dialog.
        IapUtils.putInt(activity, "", 1);
        DietTypeDialog.showIfNeeded(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, IapUtils.getInt(activity, "", 0));

        // The types list holds two rows, each made of a name and a description, and position 1 is
        // the vegetarian row.
        RecyclerView types = dialog.findViewById(com.zj.lib.recipes.R.id.recyclerView);
        layout(dialog.getWindow().getDecorView());
        assertEquals(Arrays.asList("Recipes standard", "Recipes standard desc", "Recipes vegetarian",
                "Recipes vegetarian desc"), texts(types));
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Done closes the dialog and saves the selected type, which IapUtils.isVegetarian reads
        // back.
        dialog.findViewById(com.zj.lib.recipes.R.id.btn_done).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(IapUtils.isVegetarian(activity));

        ShadowAlertDialog.reset();
        DietTypeDialog.showIfNeeded(activity);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Tab 8 is Discover. The clicked view is the one whose click starts DisSearchActivity, and
     * that intent carries the adapter class to use under intent_config.
     */
    @Test
    public void discoverTabSearchFindsAWorkoutAndOpensIt() throws Exception {
        MainActivity main = startMain(8);
        View tab = main.getSupportFragmentManager().findFragmentByTag("8").getView();
        layout(main);
        assertTrue(texts(tab).containsAll(Arrays.asList("Sleep workout", "Four min tabata name")));
        tab.findViewById(2131363227).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DisSearchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(DisSearchAdapter.class, open.getSerializableExtra("intent_config"));

        DisSearchActivity search = Robolectric.buildActivity(DisSearchActivity.class, open).setup().get();
        RecyclerView groups = search.findViewById(com.cylalor.explore.R.id.group_rv);
        // waitFor polls until the group list reports four items, and the query is set only after
        // that.
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        SearchView box = search.findViewById(com.cylalor.explore.R.id.search_view);
        // The query is upper case while the workout name is not, so the match shows the search
        // ignores case. Submit is false, so the results come from the text change alone.
        box.setQuery("SLEEP", false);
        layout(search);
        RecyclerView results = search.findViewById(com.cylalor.explore.R.id.list_rv);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(Arrays.asList("Sleep workout"), texts(results));
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), next.getComponent().getClassName());
        // Opening a result also finishes the search screen.
        assertTrue(search.isFinishing());
    }

    /**
     * Builds a workout list with id 7, named Evening set, that holds every workout passed in
     * intent_workoutdata. The list is added to the same intent under intent_workoutlistdata before
     * the search screen is built from it.
     */
    @Test
    public void searchedWorkoutListOpensItsScreenOverItsWorkouts() throws Exception {
        MainActivity main = startMain(8);
        main.getSupportFragmentManager().findFragmentByTag("8").getView().findViewById(2131363227).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        WorkoutListData list = new WorkoutListData();
        list.id = 7;
        list.name = "Evening set";
        list.workoutDataList.addAll(((java.util.Map<Long, WorkoutData>) open.getSerializableExtra("intent_workoutdata")).values());
        java.util.HashMap<Long, WorkoutListData> lists = new java.util.HashMap<>();
        lists.put(7L, list);
        DisSearchActivity search = Robolectric.buildActivity(DisSearchActivity.class,
                open.putExtra("intent_workoutlistdata", lists)).setup().get();
        RecyclerView groups = search.findViewById(com.cylalor.explore.R.id.group_rv);
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        ((SearchView) search.findViewById(com.cylalor.explore.R.id.search_view)).setQuery("evening", false);
        layout(search);
        RecyclerView results = search.findViewById(com.cylalor.explore.R.id.list_rv);
        // Clicking the list result starts WorkoutListActivity, and the next line builds that
        // screen from the started intent.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();

        WorkoutListActivity screen = Robolectric.buildActivity(WorkoutListActivity.class,
                shadowOf(search).getNextStartedActivity()).setup().get();
        layout(screen);
        TextView title = screen.findViewById(com.google.R.id.title_tv);
        assertEquals("Evening set", title.getText().toString());
        // The title sits on a white backdrop, as WorkoutTest.backdrop reads it from the view.
        assertEquals(Color.WHITE, WorkoutTest.backdrop(title));
        RecyclerView workouts = screen.findViewById(com.google.R.id.recyclerview);
        // Each workout in the list becomes one row.
        assertEquals(list.workoutDataList.size(), workouts.getAdapter().getItemCount());
    }

    /**
     * DisSearchActivity.start is called from a bare host with zzz as the starting query, so the
     * screen opens already searching and finds no match.
     */
    @Test
    public void searchWithoutMatchShowsNoResultAndAnEmptyBoxGoesBackToTheGroups() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DisSearchActivity.start(host, "zzz", false, null, null, DisSearchAdapter.class);
        DisSearchActivity search = Robolectric.buildActivity(DisSearchActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View noResult = search.findViewById(com.cylalor.explore.R.id.no_search_result_tv);
        waitFor(() -> noResult.getVisibility() == View.VISIBLE);
        ((SearchView) search.findViewById(com.cylalor.explore.R.id.search_view)).setQuery("", false);
        assertEquals(View.GONE, noResult.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(com.cylalor.explore.R.id.group_rv).getVisibility());

        // Cancel starts MainActivity and finishes the search screen.
        search.findViewById(com.cylalor.explore.R.id.cancel_tv).performClick();
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    /**
     * Tab 3 is Mine, and its toolbar, toolbar2, carries the FAQ action.
     */
    @Test
    public void faqFromTheMineTabListsItsGroupsAndOpensAnAnswer() throws Exception {
        MainActivity main = startMain(3);
        Toolbar toolbar = main.findViewById(R.id.toolbar2);
        MenuItem faq = toolbar.getMenu().findItem(R.id.action_faq);
        assertTrue(faq.isVisible());
        ((MenuBuilder) toolbar.getMenu()).performItemAction(faq, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FAQActivity.class.getName(), open.getComponent().getClassName());

        FAQActivity list = Robolectric.buildActivity(FAQActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(com.cylalor.faqlib.R.id.recyclerView);
        // Once loaded, the list counts 18 rows. Its first three texts are App and then the next
        // two rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 18);
        layout(list);
        assertEquals(Arrays.asList("App", "Faq how often exercise", "Faq beginner"), texts(rows).subList(0, 3));
        // Position 2 is Faq beginner, and the details screen built from the started intent shows
        // its title and answer.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();

        FAQDetailsActivity details = Robolectric.buildActivity(FAQDetailsActivity.class, detail).setup().get();
        assertEquals("Faq beginner", ((TextView) details.findViewById(com.cylalor.faqlib.R.id.name_tv)).getText().toString());
        assertEquals("Faq beginner answer", ((TextView) details.findViewById(com.cylalor.faqlib.R.id.content_tv)).getText().toString());
    }

    /**
     * Details can also be opened with only an intent_key. isFaqEnabled is called first for its
     * effect, and its result is ignored.
     */
    @Test
    public void faqDetailsByKeyShowTheEntryAndAnUnknownKeyGoesBackToTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        faq.FaqEnvironment.isFaqEnabled(app);
        FAQDetailsActivity known = Robolectric.buildActivity(FAQDetailsActivity.class,
                new Intent(app, FAQDetailsActivity.class).putExtra("intent_key", "faq_too_hard")).setup().get();
        TextView name = known.findViewById(com.cylalor.faqlib.R.id.name_tv);
        // The name fills in after loading, so waitFor polls for it.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Faq too hard", name.getText().toString());
        // Back from a known entry reopens the list at that entry, which for faq_too_hard is group
        // 1, item 0.
        known.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent list = shadowOf(known).getNextStartedActivity();
        assertEquals(1, list.getIntExtra("group_index", -1));
        assertEquals(0, list.getIntExtra("item_index", -1));

        // The counting answer's pager starts on the saved choice (counting, by default) and names it.
        FAQDetailsActivity counting = Robolectric.buildActivity(FAQDetailsActivity.class,
                new Intent(app, FAQDetailsActivity.class).putExtra("intent_key", "why_no_counting")).setup().get();
        // The counting view appears only after the answer's custom content is built, so waitFor
        // polls for the view itself rather than its text.
        waitFor(() -> counting.findViewById(com.cylalor.thirtydaylib.R.id.counting_tv) != null);
        assertEquals(app.getString(R.string.tempo_counting),
                ((TextView) counting.findViewById(com.cylalor.thirtydaylib.R.id.counting_tv)).getText().toString());

        FAQDetailsActivity unknown = Robolectric.buildActivity(FAQDetailsActivity.class,
                new Intent(app, FAQDetailsActivity.class).putExtra("intent_key", "no_such_entry")).setup().get();
        // An unknown key makes the screen finish and start FAQActivity instead.
        waitFor(unknown::isFinishing);
        assertEquals(FAQActivity.class.getName(), shadowOf(unknown).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * start2 starts ShareActivity for a result with request code 1009, and the close button ends
     * the screen with that same code as its result.
     */
    @Test
    public void shareSendsTheCardToAnInstalledAppOrTheChooserAndClosesWith1009() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ExerciseResultActivity.HeaderInfoVo info = new ExerciseResultActivity.HeaderInfoVo();
        info.title = "Day 3";
        info.subtitle = "Full body";
        info.calories = 42;
        info.duration = 600;
        info.date = "Dec 15";
        info.time = "10:00";
        info.showInfo = true;
        ShareActivity.start2(host, info);
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1009, open.requestCode);

        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, open.intent).setup().get();
        // The header text arrives after loading, so waitFor polls for Day 3 before the card's
        // texts are collected.
        TextView header = share.findViewById(2131363102);
        waitFor(() -> "Day 3".equals(header.getText().toString()));
        layout(share);
        // Calories and duration appear as their raw numbers, 42 and 600.
        assertTrue(texts(share.getWindow().getDecorView()).containsAll(
                Arrays.asList("Day 3", "Full body", "42", "600", "Dec 15", "10:00")));

        PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.facebook.orca";
        // Adding a package with the Messenger package name to the shadow package manager makes
        // that target count as installed.
        shadowOf(share.getPackageManager()).installPackage(messenger);
        share.findViewById(2131362400).performClick(); // Messenger: installed, so the card goes straight to it
        Intent sent = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.facebook.orca", sent.getPackage());
        // The sent intent carries the card image as a stream extra.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
        share.findViewById(2131362385).performClick(); // Facebook: not installed, so the system chooser
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());

        share.findViewById(2131361942).performClick(); // close
        // Finishing may follow work posted to the main looper, so waitFor polls for it.
        waitFor(share::isFinishing);
        assertEquals(1009, shadowOf(share).getResultCode());
    }

    /**
     * The listener logs each callback in order, so the sequence of show, dismiss and image can be
     * checked. The decoded bitmap goes into a one-slot array because an anonymous class cannot
     * assign a local variable.
     */
    @Test
    public void imagePickerHandsBackTheGalleryPictureDecodedAndExplainsThePermissionBeforeTheCamera() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        android.graphics.Bitmap[] picked = new android.graphics.Bitmap[1];
        app.share.ImagePicker picker = new app.share.ImagePicker(host);
        app.share.ImagePicker.Listener listener = new app.share.ImagePicker.Listener() {
            public void onShow() { events.add("show"); }
            public void onCancel() { events.add("cancel"); }
            public void onImageReady(android.net.Uri uri, android.graphics.Bitmap bitmap, int source) {
                events.add("image " + source);
                picked[0] = bitmap;
            }
            public void dismiss() { events.add("dismiss"); }
        };
        picker.show2(40, 40, true, false, listener);
        // Idling the main looper lets the source dialog appear.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog sources = shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
        // The source dialog has two items: index 0 is the camera and index 1 is the gallery.
        assertEquals(2, sources.getItems().length);
        sources.clickOnItem(1); // the gallery
        // Choosing the gallery starts an activity for result with request code 2001, and the test
        // then answers that request itself.
        assertEquals(2001, shadowOf(host).getNextStartedActivityForResult().requestCode);

        // A real 100 by 100 PNG is written to the app's files folder, so the picker has an actual
        // image to decode.
        java.io.File file = new java.io.File(host.getFilesDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // onActivityResult returns true for the picker's own request code. The bitmap may arrive
        // later, so waitFor polls for it.
        assertTrue(picker.onActivityResult(2001, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file))));
        waitFor(() -> picked[0] != null);
        assertTrue(picked[0].getWidth() <= 50); // scaled down to about the 40 px asked for
        // Picking reports show, then the dismissal of the source dialog, then the image with
        // source 1, the gallery.
        assertEquals(Arrays.asList("show", "dismiss", "image 1"), events);

        picker.show2(40, 40, true, false, listener);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // the camera
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(ask instanceof fj.PermissionDialog);
        // The allow button is the second child of the first child of the permission dialog's
        // content view.
        android.widget.Button allow = (android.widget.Button) ((ViewGroup) ((ViewGroup) ask.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        allow.performClick();
        assertFalse(ask.isShowing());
        // Hidden: the permission's name; Android refuses an empty one, so no request goes out.
        assertNull(shadowOf(host).getLastRequestedPermission());
    }

    /**
     * With a 1000 px wide list, 300 px cards and a 20 px gap, the first card is centred at left
     * 350 and the second starts at 350 + 300 + 20 = 670. The assertions expect scale to fall
     * linearly from 1 at the centre to 0.8 one card width away. After a 150 px scroll, the first
     * card is 150 px off, giving 1 - 0.2 * 150 / 300 = 0.9. Before scrolling, the second card's
     * centre is 320 px off, past one card width, so it rests at 0.8.
     */
    @Test
    public void scaleLayoutManagerCentresTheCurrentCardFullSizeAndShrinksTheOthersByTheirDistance() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView cards = new RecyclerView(host);
        cards.setLayoutManager(new com.cylalor.faqlib.utils.ScaleLayoutManager.ScaleLayoutManagerBuilder(host, 20).build());
        cards.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View card = new View(parent.getContext());
                card.setLayoutParams(new RecyclerView.LayoutParams(300, 200));
                return new RecyclerView.ViewHolder(card) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 5; }
        });
        // setContentView attaches the list to a window before the explicit measure and layout.
        host.setContentView(cards);
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 400);
        View first = cards.findViewHolderForAdapterPosition(0).itemView;
        View second = cards.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(350, first.getLeft()); // centred
        assertEquals(1f, first.getScaleX(), 0.001f);
        assertEquals(670, second.getLeft()); // one card and the 20 px gap further
        assertEquals(0.8f, second.getScaleX(), 0.001f); // the builder's smallest scale

        cards.scrollBy(150, 0); // the first 150 px off the centre (half a card), the second 170 px
        assertEquals(0.9f, cards.findViewHolderForAdapterPosition(0).itemView.getScaleX(), 0.001f);
        assertEquals(1 - 0.2f * 170 / 300, cards.findViewHolderForAdapterPosition(1).itemView.getScaleY(), 0.001f);
        cards.scrollBy(-1000, 0); // not before the first card
        assertEquals(350, cards.findViewHolderForAdapterPosition(0).itemView.getLeft());
    }

    /**
     * Six tips feed the module: the first two become full rows and the other four go into one sub
     * list, making three adapter rows. Tip 1 has an empty excerpt, so its excerpt view is gone.
     */
    @Test
    public void tipsListModuleShowsFullRowsThenTheLastFourTipsInItsSubListAndLikesToggle() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        List<model.TipInfo> tips = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            model.TipInfo tip = new model.TipInfo();
            tip.id = i;
            tip.title = "Tip " + i;
            tip.excerpt = i == 1 ? "" : "About tip " + i;
            tips.add(tip);
        }
        com.google.gson.avo.module.TipsListModule.TipsListModuleVo vo = new com.google.gson.avo.module.TipsListModule.TipsListModuleVo();
        // init gets a listener that supplies the tips and an ActionListener that logs opens and
        // likes into heard.
        assertTrue(vo.init(0, new org.json.JSONObject(), null, new listener.TipsListListener() {
            public List<model.TipInfo> getTipsInfoList() { return tips; }
            public ActionListener getActionListener() {
                return new ActionListener() {
                    public void onTipClick(model.TipInfo info) { heard.add("open " + info.id); }
                    public void onTipLiked(model.TipInfo info, int selected) { heard.add("like " + info.id + " " + selected); }
                };
            }
        }));
        com.google.gson.avo.module.TipsListModule module = new com.google.gson.avo.module.TipsListModule(host);
        android.widget.LinearLayout page = new android.widget.LinearLayout(host);
        assertNull(module.onCreateView(page)); // no data yet
        module.initData(vo);
        View view = module.onCreateView(page);
        page.addView(view);
        host.setContentView(page);
        RecyclerView rows = view.findViewById(com.cylalor.explore.R.id.explore_recycler);
        // The height is unspecified, so the list measures to its full content and every row gets a
        // view holder.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rows.layout(0, 0, 1000, rows.getMeasuredHeight());

        assertEquals(3, rows.getAdapter().getItemCount()); // tips 1 and 2, then the sub list of 3 to 6
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tip 1", ((TextView) first.findViewById(com.cylalor.explore.R.id.title)).getText().toString());
        assertEquals(View.GONE, first.findViewById(com.cylalor.explore.R.id.excerpt).getVisibility());
        // Liking reports 1 and stores liked = 1. Liking again reports 2 but stores 0, so the
        // reported value differs from the stored one.
        first.findViewById(com.cylalor.explore.R.id.prise_lbt).performClick();
        assertEquals(1, tips.get(0).liked);
        first.findViewById(com.cylalor.explore.R.id.prise_lbt).performClick();
        assertEquals(0, tips.get(0).liked);
        first.performClick();

        ViewGroup sub = (ViewGroup) rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(6, sub.getChildCount()); // its title, its description, four tips
        for (int i = 0; i < 4; i++) {
            // Sub list children 2 to 5 hold tips 3 to 6, so child 3 is tip 4.
            assertEquals("Tip " + (3 + i), ((TextView) sub.getChildAt(2 + i).findViewById(com.cylalor.explore.R.id.tv_title)).getText().toString());
        }
        sub.getChildAt(3).performClick();
        sub.getChildAt(3).findViewById(com.cylalor.explore.R.id.prise_lbt).performClick();
        // The log shows both like toggles on tip 1, the open of tip 1, and then the open and like
        // of tip 4.
        assertEquals(Arrays.asList("like 1 1", "like 1 2", "open 1", "open 4", "like 4 1"), heard);
    }

    /**
     * The SubTipView is built on a tip that is already liked (1). Its first like reports 2, the
     * second reports 1, and the tip ends up liked again.
     */
    @Test
    public void subTipViewReportsItsTipAndTogglesItsLike() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        model.TipInfo tip = new model.TipInfo();
        tip.id = 7;
        tip.title = "Drink water";
        tip.liked = 1;
        List<String> calls = new ArrayList<>();
        com.google.android.ui.view.SubTipView row = new com.google.android.ui.view.SubTipView(host);
        row.setData(tip);
        row.setOnSubTipClickListener(new com.google.android.ui.view.SubTipView.SubTipClickListener() {
            public void onClick(int id) { calls.add("open " + id); }
            public void onLiked(int id, int selected) { calls.add("like " + id + " " + selected); }
        });
        assertEquals("Drink water", ((TextView) row.findViewById(com.cylalor.explore.R.id.tv_title)).getText().toString());
        row.performClick();
        row.findViewById(com.cylalor.explore.R.id.prise_lbt).performClick();
        row.findViewById(com.cylalor.explore.R.id.prise_lbt).performClick();
        assertEquals(Arrays.asList("open 7", "like 7 2", "like 7 1"), calls);
        assertEquals(1, tip.liked);

        // SubListView is given only a title. setIconSize takes dp, and the icon width becomes the
        // pixel value of 40 dp.
        com.google.android.ui.view.SubListView item = new com.google.android.ui.view.SubListView(host);
        item.bindData(null, new property.TextProperty("Yoga"), null);
        item.setIconSize(40);
        assertEquals("Yoga", ((TextView) item.findViewById(com.cylalor.explore.R.id.tv_title)).getText().toString());
        assertEquals(utils.ScreenUtils.dpToPx(host, 40), item.findViewById(com.cylalor.explore.R.id.iv_icon).getLayoutParams().width);
    }

    /**
     * WorkoutDataStore is shared state: while resumed, the module reads its running flag and
     * message on each poll, about once a second. The test resets the store at the end, so later
     * tests start stopped with an empty message.
     */
    @Test
    public void uiTestModulePollsTheDownloadStateWhileItRunsAndStopsWhenPaused() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        util.WorkoutDataStore.Instance.get().update(true, "3/10");
        com.google.gson.avo.module.UiTestViewModule module = new com.google.gson.avo.module.UiTestViewModule(host);
        View view = module.onCreateView(new android.widget.LinearLayout(host));
        TextView state = view.findViewById(com.cylalor.explore.R.id.explore_statue_tv);
        TextView message = view.findViewById(com.cylalor.explore.R.id.explore_message_tv);
        // The first read runs on the main looper, so idling it runs that read.
        shadowOf(Looper.getMainLooper()).idle();
        // A running store shows one fixed state text and a stopped store shows another, while the
        // message appears exactly as stored.
        assertEquals("正在下载", state.getText().toString());
        assertEquals("3/10", message.getText().toString());
        util.WorkoutDataStore.Instance.get().update(false, "done");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the next poll
        assertEquals("正在加载", state.getText().toString());
        assertEquals("done", message.getText().toString());

        util.WorkoutDataStore.Instance.get().update(true, "4/10");
        // onResume starts polling again and reads the store at once.
        module.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("4/10", message.getText().toString());
        // onPause stops the polling, so the update below is made while the module is paused.
        module.onPause();
        util.WorkoutDataStore.Instance.get().update(true, "5/10");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals("4/10", message.getText().toString()); // paused: no more polls
        util.WorkoutDataStore.Instance.get().update(false, "");
    }

    /**
     * Opens MainActivity on the tab given through TAG_TAB and runs it through its whole start-up
     * with setup.
     */
    private static MainActivity startMain(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("TAG_TAB", tab);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 250 times, 20 ms apart (about 5 seconds in all), idling the main looper after
     * each sleep so posted results land. A condition that is still false after that fails the test
     * rather than hanging it.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void layout(Activity activity) {
        layout(activity.getWindow().getDecorView());
    }

    /**
     * A fixed 720 by 1280 measure and layout gives every test the same size, so which rows exist
     * and which texts are visible do not depend on the default window.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /**
     * Texts come out depth-first, with each parent's text before its children's.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE hides its whole subtree, so gone and invisible rows add
        // nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so an empty label adds no entry.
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
