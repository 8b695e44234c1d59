/*
 * Base for players that render an action into an ActionPlayView: subclasses implement play, while
 * the base holds the context and gives zero or no-op defaults for repeat count, duration and
 * speed. Process-wide debug and enabled switches are read through static getters, which the
 * companion mirrors. The companion also tests whether a path contains the Android asset URL prefix
 * and strips everything up to and including it.
 */
package com.cytevex.widget;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.ui.widget.play.ActionPlayView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BaseActionPlayer {

    public static final Companion Companion = new Companion(null);

    /**
     * Shared by every player instance; the shown code only reads these.
     */
    private static boolean debugFlag = false;
    private static boolean defaultEnabled = true;
    private static boolean defaultVisible = true;

    /**
     * Boxed, so it stays null until setFlag is first called.
     */
    private Boolean flag;

    private final Context context;

    public static final boolean isDebug() {
        return debugFlag;
    }

    public static final boolean isEnabled() {
        return defaultEnabled;
    }

    protected final Context getContext() {
        return context;
    }

    /**
     * Zero by default; subclasses override to report real values.
     */
    public int getRepeatCount() {
        return 0;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
    public long getDuration() {
        return 0;
    }
    public void setSpeed(float speed) {
    }

    public abstract void play(ActionPlayView actionPlayView);

    public BaseActionPlayer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final String toAssetPath(String str) {
            Intrinsics.checkNotNullParameter(str, "path");
            String substring = str.substring(StringsKt
                    .indexOf(str, "file:///android_asset/", 0, false)
                    + "file:///android_asset/".length());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
            return substring;
        }

        public final boolean isDebugEnabled() {
            return BaseActionPlayer.isDebug();
        }

        public final boolean isDefaultEnabled() {
            return BaseActionPlayer.isEnabled();
        }

        public final boolean isAssetPath(String str) {
            Intrinsics.checkNotNullParameter(str, "path");
            // XOR with true negates isEmpty. The prefix may appear anywhere in the path, not only
            // at its start.
            return TextUtils.isEmpty(str) ^ true
                    && StringsKt
                        .indexOf(str, "file:///android_asset/", 0, false) >= 0;
        }

    }

}
