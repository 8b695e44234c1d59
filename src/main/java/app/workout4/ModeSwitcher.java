/*
 * Picks between speech modes 1 and 2 using the stored TTS type, a stored preference, permission
 * checks and CheckerUtils availability. getMode only reports the choice and uses -1 when nothing
 * fits. applyMode also commits the choice: it stores type 1 or 2, sets TtsAudioCache preloading
 * (on for 1, off for 2), enables or disables the ToastImpl delegate, and returns 0 when nothing is
 * usable. Both treat a stored type of -1 as unset and 0 as off.
 */
package app.workout4;

import android.content.Context;

import im.StringDecoder;

import app.workout2.UserPrefs;

import ud.CheckerUtils;

import speech.TtsAudioCache;

import td.ModeParams;

import kotlin.jvm.internal.Intrinsics;

public final class ModeSwitcher {
    public static final ModeSwitcher INSTANCE = new ModeSwitcher();

    private ModeSwitcher() {
    }

    /**
     * Does nothing unless ToastHelper's delegate is a ToastImpl.
     */
    private final void applyEnabled(boolean enabled) {
        ToastHelper toastHelper = ToastHelper.INSTANCE;
        if (toastHelper.getImpl() instanceof ToastImpl) {
            ToastDelegate impl = toastHelper.getImpl();
            Intrinsics.checkNotNull(impl, StringDecoder.decode("",""));
            ((ToastImpl) impl).setEnabled(enabled);
        }
    }

    /**
     * 原样返回传入的参数。
     */
    public final ModeParams normalizeParams(ModeParams params) {
        // The only work done is Kotlin's non-null check, which throws for null.
        Intrinsics.checkNotNullParameter(params, "params");
        return params;
    }

    /**
     * 根据已保存的类型和权限检查结果返回模式 1 或 2，都不可用时返回 -1。
     */
    public final int getMode(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        int type = UserPrefs.getTtsSelectedType(context);
        int mode = 2;
        // For an unset type, mode 1 is tried only when the stored preference is 1 (default 2) and
        // the permission check under true passes. Every other case tries mode 2 through the check
        // under false, and gives -1 if that fails.
        if (type == -1) {
            int call = UserPrefs.getIntPref(context, StringDecoder.decode("",""), 2);
            if (call != 1 || !PermissionChecker.isGranted(context, true, null, 4, null)) {
                boolean bluetooth = PermissionChecker.isGranted(context, false, null, 4, null);
                mode = bluetooth ? 2 : -1;
            } else {
                mode = 1;
            }
        } else if (type != 0) {
            // Each explicit type prefers its own check and falls back to the other one. Example:
            // type 2 with only the true-check granted gives 1.
            switch (type) {
                case 1:
                    mode = PermissionChecker.isGranted(context, true, null, 4, null)
                            ? 1
                            : (PermissionChecker.isGranted(context, false, null, 4, null) ? 2 : -1);
                    break;
                case 2:
                    mode = PermissionChecker.isGranted(context, false, null, 4, null)
                            ? 2
                            : (PermissionChecker.isGranted(context, true, null, 4, null) ? 1 : -1);
                    break;
                default:
                    mode = -1;
            }
        } else {
            mode = -1;
        }

        return mode;
    }

    public final int applyMode(Context context) {
        // Unlike getMode, it reports failure as 0, and it stores its pick, so later calls no
        // longer see -1.
        boolean isForbidden = false;

        Intrinsics.checkNotNullParameter(context, "context");
        int nextMode = UserPrefs.getTtsSelectedType(context);
        int mode = 2;
        // A stored preference of 1 makes mode 1 the first choice. Each candidate needs both
        // CheckerUtils availability and the matching permission before the alternative is tried.
        if (nextMode == -1) {
            int pref = UserPrefs.getIntPref(context, StringDecoder.decode("",""), 2);
            if (pref == 1) {
                isForbidden = true;
            }

            // The two parameter sets differ only in the sixth argument: true for the mode 1
            // candidate, false for mode 2.
            ModeParams uiParams = new ModeParams(null, false, false, 0, null,
                    isForbidden, null, null, false, 479, null);
            ModeParams downParams = new ModeParams(null, false, false, 0, null,
                    !isForbidden, null, null, false, 479, null);
            if (CheckerUtils.isAvailable(context, uiParams)
                    && PermissionChecker.isGranted(context, isForbidden, null, 4, null)) {
                TtsAudioCache.instance.setPreloadEnabled(isForbidden);
                applyEnabled(true);
                // The stored type follows what TtsAudioCache reports after the change. Preload on
                // stores 1 and returns 1; preload off stores 2 and returns 2.
                if (!TtsAudioCache.instance.isPreloadEnabled()) {
                    UserPrefs.setTtsSelectedType(context, 2);
                } else {
                    UserPrefs.setTtsSelectedType(context, 1);
                    mode = 1;
                }
            } else if (CheckerUtils.isAvailable(context, downParams)
                    && PermissionChecker.isGranted(context, !isForbidden, null, 4, null)) {
                TtsAudioCache.instance.setPreloadEnabled(!isForbidden);
                applyEnabled(true);
                if (!TtsAudioCache.instance.isPreloadEnabled()) {
                    UserPrefs.setTtsSelectedType(context, 2);
                } else {
                    UserPrefs.setTtsSelectedType(context, 1);
                    mode = 1;
                }
            } else {
                applyEnabled(false);
                mode = 0;
            }
        } else if (nextMode == 0) {
            applyEnabled(false);
            mode = 0;
        } else {
            // Explicit types skip the permission checks and rely on CheckerUtils alone.
            ModeParams uiParams = new ModeParams(null, false, false, 0, null, true,
                    null, null, false, 479, null);
            ModeParams downParams = new ModeParams(null, false, false, 0, null, false,
                    null, null, false, 479, null);
            switch (nextMode) {
                case 1:
                    if (CheckerUtils.isAvailable(context, uiParams)) {
                        TtsAudioCache.instance.setPreloadEnabled(true);
                        applyEnabled(true);
                        UserPrefs.setTtsSelectedType(context, 1);
                        mode = 1;
                    } else if (CheckerUtils.isAvailable(context, downParams)) {
                        TtsAudioCache.instance.setPreloadEnabled(false);
                        applyEnabled(true);
                        UserPrefs.setTtsSelectedType(context, 2);
                    } else {
                        applyEnabled(false);
                        mode = 0;
                    }
                    break;
                case 2:
                    if (CheckerUtils.isAvailable(context, downParams)) {
                        TtsAudioCache.instance.setPreloadEnabled(false);
                        applyEnabled(true);
                        UserPrefs.setTtsSelectedType(context, 2);
                    } else if (CheckerUtils.isAvailable(context, uiParams)) {
                        TtsAudioCache.instance.setPreloadEnabled(true);
                        applyEnabled(true);
                        UserPrefs.setTtsSelectedType(context, 1);
                        mode = 1;
                    } else {
                        applyEnabled(false);
                        mode = 0;
                    }
                    break;
                // An unknown type turns output off and leaves the stored type unchanged.
                default:
                    applyEnabled(false);
                    mode = 0;
            }
        }

        ToastHelper toastHelper = ToastHelper.INSTANCE;
        if (toastHelper.getImpl() instanceof ToastImpl) {
            LogHelper.log(StringDecoder.decode("",""), String.valueOf(toastHelper.getImpl().getState()));
        }
        return mode;
    }




}
