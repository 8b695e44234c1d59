package home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

/**
 * The settings tab of the main screen. EXTRA_TAG names the setting to open first.
 */
public class SettingsFragment extends Fragment {
    public static final String EXTRA_TAG = "extra_setting_tag";

    public static SettingsFragment newInstance(String tag) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ScrollView(inflater.getContext());
    }

    /**
     * Results of the screens opened from the settings, forwarded by the main screen.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        for (Fragment child : getChildFragmentManager().getFragments()) {
            child.onActivityResult(requestCode, resultCode, data);
        }
    }
}
