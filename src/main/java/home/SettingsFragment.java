/*
 * Builds the settings tab as a plain ListView whose rows are OptionItem entries in the items list,
 * drawn by MenuAdapter. onCreateView creates the adapter over that list. buildItems refills the
 * list in onViewCreated and again in each onResume, then notifies the adapter. A row click reads
 * the item's id, which is the row's title string resource, and open() starts the matching screen.
 * Results come back through handleActivityResult, which the hosting screen must call; it passes
 * them to the sound options launcher and to any child fragments.
 */
package home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.adapters.MenuAdapter;
import app.menu.OptionItem;
import app.workout2.SoundOptionsLauncher;
import loseweight.weightloss.workout.fitness.R;
import loseweight.weightloss.workout.fitness.activity.LanguageActivity;
import loseweight.weightloss.workout.fitness.activity.ProfileActivity;
import loseweight.weightloss.workout.fitness.activity.ReminderActivity;
import loseweight.weightloss.workout.fitness.activity.VoiceOptionsTTSActivity;

/**
 * The settings (Mine) tab of the main screen: a menu drawn by {@link MenuAdapter}. EXTRA_TAG names the setting to
 * open first (no caller sends one). The language screen is started by the main screen for result 101, which it
 * answers by going back to the Plan tab.
 */
public class SettingsFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final String EXTRA_TAG = "extra_setting_tag";
    /**
     * The language screen is started from the host activity with this request code, so its result
     * arrives at the activity and not at this fragment.
     */
    public static final int REQUEST_LANGUAGE = 101;

    /**
     * This list is shared with the adapter. It is cleared and refilled in place so that the
     * adapter keeps seeing the same list object.
     */
    private final ArrayList<OptionItem> items = new ArrayList<>();
    /**
     * Kept as a field so that the launcher which started the sound screen is also the one that
     * receives its result in handleActivityResult.
     */
    private final SoundOptionsLauncher soundOptions = new SoundOptionsLauncher();
    private MenuAdapter adapter;

    public static SettingsFragment newInstance(String tag) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setDivider(null);
        // no account row (type 2): GoogleSignInHelper cannot load with its hidden Drive scope
        adapter = new MenuAdapter(requireActivity(), items, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buildItems();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter exists only after onCreateView. While it is missing, the rebuild is skipped;
        // otherwise the rows are rebuilt each time the tab is shown.
        if (adapter != null) {
            buildItems();
        }
    }

    private void buildItems() {
        items.clear();
        // The first row is a type 5 spacer with a spacing of 18, so position 0 is not a setting
        // row.
        OptionItem spacer = new OptionItem();
        spacer.setType(5);
        spacer.setSpacing(18);
        items.add(spacer);

        addRow(R.string.profile, 0);
        addRow(R.string.remind_tip, 0);
        addRow(R.string.tts_option, R.drawable.zz_menu_voice);
        addRow(R.string.td_sound_option, R.drawable.zz_menu_sound);
        addRow(R.string.language_txt, R.drawable.zz_menu_languages);
        adapter.notifyDataSetChanged();
    }

    private void addRow(int titleId, int iconRes) {
        OptionItem item = new OptionItem();
        item.setType(0);
        // The title resource id also serves as the row id, and open() compares against it to pick
        // the screen.
        item.setId(titleId);
        item.setTitle(getString(titleId));
        item.setIconRes(iconRes);
        item.setIconSize(24);
        item.setTintRes(R.color.black_4b);
        item.setExtraRes(R.drawable.ic_right_btn);
        items.add(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position < items.size()) {
            open(items.get(position).getId());
        }
    }

    private void open(int itemId) {
        Activity activity = requireActivity();
        if (itemId == R.string.profile) {
            startActivity(new Intent(activity, ProfileActivity.class));
        } else if (itemId == R.string.remind_tip) {
            startActivity(new Intent(activity, ReminderActivity.class));
        } else if (itemId == R.string.tts_option) {
            VoiceOptionsTTSActivity.start(activity, false);
        } else if (itemId == R.string.td_sound_option) {
            // Sound is switched on before the sound screen is launched; its result comes back
            // later through soundOptions.
            soundOptions.setSoundOn(true).launch(activity, null);
        } else if (itemId == R.string.language_txt) {
            activity.startActivityForResult(new Intent(activity, LanguageActivity.class), REQUEST_LANGUAGE);
        }
    }

    /**
     * Results of the screens opened from the settings, forwarded by the main screen.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        soundOptions.onActivityResult(requestCode, resultCode, data);
        for (Fragment child : getChildFragmentManager().getFragments()) {
            child.onActivityResult(requestCode, resultCode, data);
        }
    }
}
