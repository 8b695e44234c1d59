/*
 * Draws the activity edge to edge and pads the content root by system insets. onCreate first
 * enables edge-to-edge with transparent bars, using the color from the overridable
 * getStatusBarColor, and only then calls super. Subclasses call applyWindowStyle or
 * applyInsetsToContent after setContentView. That puts an insets listener on the first child of
 * the content frame and requests a new insets pass. Status bar icon tint goes through the insets
 * controller above API 28 and through system UI visibility flags at or below it.
 */
package com.google.android.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.Objects;

import log.LogHelper;

public class BaseActivity extends AppCompatActivity {

    /**
     * Holds the system bars type, which covers status, navigation and caption bars, not just the
     * status bars; getInsetsType returns it as the default.
     */
    public final int statusBarsType = WindowInsetsCompat.Type.systemBars();
    public final int navigationBarsType = WindowInsetsCompat.Type.navigationBars();
    public final int insetsTypeMask = WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout();
    /**
     * Sentinel insets type; applyInsetsListener does nothing when given it.
     */
    public final int UNSET_ID = -1;


    // Pads the view by the selected system insets.
    private static final WindowInsetsCompat applyWindowInsets(boolean ignoreInsetsIme, int targetType, BaseActivity activity, View view, WindowInsetsCompat windowInsets) {
        Insets insets;
        if (ignoreInsetsIme) {
            // Ignoring visibility keeps the padding the same while those bars are hidden.
            insets = windowInsets.getInsetsIgnoringVisibility(targetType);
        } else {
            insets = windowInsets.getInsets(targetType);
        }
        Objects.requireNonNull(insets);
        LogHelper.INSTANCE.log("dev", "setRootViewFitSystemWindows:Activity Name: " + activity.getClass().getSimpleName() + ", insets: " + insets);
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returns the insets unconsumed so child views still receive them; the padding set above
        // replaces any padding the view had.
        return windowInsets;
    }


    // Fallback for API 28 and below: toggles the light status/navigation bar flags.
    private final void setLightStatusBar(Activity activity, boolean isLight) {
        int vis = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (isLight) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        // The light navigation bar flag exists only from API 26, so on older levels only the
        // status bar tint changes.
        if (Build.VERSION.SDK_INT >= 26) {
            if (isLight) {
                vis |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            } else {
                vis &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
        }

        activity.getWindow().getDecorView().setSystemUiVisibility(vis);
    }

    public final void applyWindowStyle(Activity activity, int insetsType, boolean ignoreInsetsIme, boolean isLightStatusBar) {
        applyInsetsToContent(insetsType, ignoreInsetsIme);
        setLightStatusBarIcons(isLightStatusBar);
    }


    /**
     * 设置颜色
     */
    public final void setStatusBarColor(int color) {
        // A transparent request becomes dark gray below API 26; e.g. the default TRANSPARENT from
        // getStatusBarColor gives DKGRAY on API 25. The result goes in as the dark scrim of the
        // navigation bar style.
        int def = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? Color.DKGRAY : Color.TRANSPARENT;
        if (color == Color.TRANSPARENT) {
            color = def;
        }
        EdgeToEdge.enable(this, SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT), SystemBarStyle.light(Color.TRANSPARENT, color));
    }

    public final void setLightStatusBarIcons(boolean isLight) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            WindowInsetsControllerCompat s = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
            // Above API 28 only the status bar appearance is changed, and only when it differs
            // from the current one; the navigation bar keeps its tint.
            if (s.isAppearanceLightStatusBars() != isLight) {
                s.setAppearanceLightStatusBars(isLight);
            }
        } else {
            setLightStatusBar(this, isLight);
        }
    }


    public final void applyInsetsListener(View view, int insetsType, boolean ignoreInsetsIme) {
        if (insetsType == UNSET_ID) return;
        BaseActivity activity = this;
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) ->
                applyWindowInsets(ignoreInsetsIme, insetsType, activity, v, windowInsets));
        // Requests a new insets dispatch so the listener runs even if insets were already
        // delivered to the view.
        ViewCompat.requestApplyInsets(view);
    }


    public final void applyInsetsToContent(int insetsType, boolean ignoreInsetsIme) {
        // Must run after setContentView: the first child of the content frame is the inflated
        // layout, and with no frame or no child the call returns silently.
        ViewGroup contentView = (ViewGroup) findViewById(android.R.id.content);
        if (contentView == null) {
            return;
        }
        View childAt = contentView.getChildAt(0);
        if (childAt == null) {
            return;
        }
        applyInsetsListener(childAt, insetsType, ignoreInsetsIme);
    }


    public boolean isFitSystemWindows() {
        return true;
    }

    public int getInsetsType() {
        return statusBarsType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, using whatever color a subclass returns
        // from getStatusBarColor.
        setStatusBarColor(getStatusBarColor());
        super.onCreate(savedInstanceState);
    }

    public boolean isStatusBarEnabled() {
        return true;
    }

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

}
