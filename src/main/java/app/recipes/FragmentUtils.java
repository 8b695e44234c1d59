/*
 * Swaps the fragment shown in a container using a single replace transaction.
 */
package app.recipes;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtils {

    public static void replaceFragment(FragmentManager fm, int resId, Fragment fragment, String tag) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(resId, fragment, tag);
            // Allowing state loss lets the commit proceed after the host has saved its state,
            // though the change can be lost on restore; other failures are printed and ignored.
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
