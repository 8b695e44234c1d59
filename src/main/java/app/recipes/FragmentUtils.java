package app.recipes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q_2;

public class FragmentUtils {

    public static void replaceFragment(FragmentManager fm, int resId, Fragment fragment, String tag) {
        try {
            q_2 ft = fm.m();
            ft.r(resId, fragment, tag);
            ft.i();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
