/*
 * Controls the status bar color, icon contrast and translucency of an activity's window. Most
 * methods replace the decor view's system UI visibility with a whole new value instead of OR-ing
 * flags into it, so the last call wins. setStatusBarLightMode chooses its path through
 * hasNativeFlagSupport: either a reflective edit of the window attributes, or the standard
 * visibility flags plus the shared bottomPadding. getStatusBarHeight gets a resource id by
 * reflection.
 */
package app.workout2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

import im.StringDecoder;

/**
 * 设置状态栏显示
 *
 */
public class StatusBarUtils {

    public static final String encodedTextB = StringDecoder.decode("", "");
    private static final String encodedTextC = StringDecoder.decode("", "");
    private static final String encodedTextD = StringDecoder.decode("", "");
    private static final String encodedTextE = StringDecoder.decode("", "");
    /**
     * This mutable static is applied as the bottom padding of the content view, and only in the
     * non-reflective branch of setStatusBarLightMode. It defaults to 0.
     */
    public static int bottomPadding = 0;

    /**
     * Loads a class by decoded name, creates an instance, and reads a public field whose value
     * must parse as an int resource id. It then returns that dimension in pixels. Any failure
     * returns 0, whether the class or field is missing, parsing fails or the resource is not
     * found.
     */
    public static int getStatusBarHeight(Context context) {
        Class<?> clazz;
        try {
            clazz = Class.forName(StringDecoder.decode("", ""));
            Object obj = clazz.newInstance();
            Field field = clazz.getField(StringDecoder.decode("", ""));
            int x = Integer.parseInt(field.get(obj).toString());
            return context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean hasNativeFlagSupport() {
        boolean result = false;
        try {
            // getMethod throws instead of returning null when the method is absent, so the catch
            // is what yields false.
            result = Build.class.getMethod(StringDecoder.decode("", "")) != null;
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean isSmallScreen(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The value named density is actually the screen height in dp. For example, 1280 px at
        // density 2.0 gives 640, which is not small, while 800 px at 2.0 gives 400, which is
        // small. Exactly 480 counts as small.
        float density = metrics.heightPixels / metrics.density;
        return density <= 480;
    }

    /**
     * Sets or clears a flag, read by reflection, in another flag field of the window attributes.
     */
    private static void setExtraFlagReflect(boolean enable, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        try {
            Class clazz = Class
                    .forName(StringDecoder.decode("", ""));
            // One field of the layout params is read as the mask and another as the target flags.
            // For example, extraFlags 0b0100 with mask 0b0010 becomes 0b0110 when enabled, and
            // stays 0b0100 when disabled. setAttributes is needed because changing lp alone does
            // not update the window.
            final int darkFlag = clazz
                    .getDeclaredField(StringDecoder.decode("", ""))
                    .getInt(lp);
            Field extra_flags = clazz
                    .getDeclaredField(StringDecoder.decode("", ""));
            extra_flags.setAccessible(true);
            final int extraFlags = extra_flags.getInt(lp);

            if (enable) {
                extra_flags.set(lp, extraFlags | darkFlag);
            } else {
                extra_flags.set(lp, extraFlags & (~darkFlag));
            }
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("InlinedApi")
    public static void applyStatusBarColor(Activity activity, int color, boolean dark) {
        // dark set to true keeps LAYOUT_STABLE with fullscreen layout. When dark is false, the
        // second call replaces the whole value with LIGHT_STATUS_BAR plus fullscreen, which drops
        // LAYOUT_STABLE.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(color);
        if (!dark)
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public static void setStatusBarColorAndIcons(Activity activity, int color, boolean darkIcon) {
        if (activity == null) return;

        Window window = activity.getWindow();
        // Android applies setStatusBarColor only when the window draws system bar backgrounds, so
        // this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

        // Either branch sets a single flag, which clears any fullscreen-layout flags set earlier
        // on the decor view.
        if (darkIcon) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    public static void setStatusBarColorRes(Activity activity, int colorRes, boolean darkIcon) {
        // The activity must be non-null here, because it is dereferenced before
        // setStatusBarColorAndIcons checks for null.
        setStatusBarColorAndIcons(activity, activity.getResources().getColor(colorRes), darkIcon);
    }

    public static void setStatusBarLightMode(boolean lightMode, Activity activity) {
        if (hasNativeFlagSupport()) {
            setExtraFlagReflect(lightMode, activity);
        } else {
            if (lightMode) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            activity.getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT).setPadding(0, 0, 0, bottomPadding);
        }
    }

    public static void setTransparentStatusBar(Activity activity, boolean isDarkStatusIcon) {
        if (isDarkStatusIcon) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // FLAG_TRANSLUCENT_STATUS is cleared because Android ignores setStatusBarColor while that
        // flag is set, and the transparent color would not show.
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTransparentStatusBarFlag(boolean lightMode, Activity activity) {
        if (lightMode) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Same as setTransparentStatusBar, with the arguments in the opposite order.
        setWindowFlag(activity, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setWindowFlag(Activity activity, final int bits, boolean on) {
        Window win = activity.getWindow();
        // A read-modify-write on the window attributes. The change takes effect only through
        // setAttributes, and clearing a bit that is not set leaves the flags unchanged.
        WindowManager.LayoutParams winParams = win.getAttributes();
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }
}
