/*
 * Sets up process-wide services in a fixed order. The FramePlayer context comes first, because the
 * later steps read FramePlayer.context(); then come logging, log storage, the analytics switch,
 * Firebase, an optional user-id migration and the analytics config. initFirebase reuses the
 * default FirebaseApp or creates it. initUserId stores the id in UserSession and then pushes it to
 * Crashlytics and Analytics on FramePlayer's scope.
 */
package app.core

import analytics.AnalyticsSwitch
import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import logfile.Logger
import logging.LoggerHelper

object CoreInitHelper {

    /**
     * 初始化核心模块
     */
    @JvmStatic
    fun initCore(
        context: Context,
        release: Boolean,
        loggerConfig: LoggerHelper.Config,
        analyticsConfig: DisplayUtils2.AnalyticsConfig,
        logSaveConfig: Logger.SaveConfig,
        oldUserId: String,
        migrateOldUserId: Boolean
    ) {
        // These three calls must stay ahead of everything else, since Logger.setSizeConfig,
        // initFirebase and the migration check all read FramePlayer.context().
        FramePlayer.prepare()
        FramePlayer.attach(context.applicationContext)
        FramePlayer.bind(FramePlayer.context())

        LoggerHelper.init(loggerConfig)

        Logger.setDirConfig(logSaveConfig.dirConfig)
        Logger.setSizeConfig(FramePlayer.context(), logSaveConfig.sizeConfig)

        // The switch is on only when release is false, so release builds start with it disabled.
        AnalyticsSwitch.setEnabled(!release)

        initFirebase()

        if (migrateOldUserId) {
            // The migration runs only in the main process, where the process name equals the
            // package name; a process named like "pkg:remote" skips it.
            if (FramePlayer.context().packageName == FramePlayer.processName(FramePlayer.context())) {
                initUserId(oldUserId)
            }
        }

        // apply runs before DisplayUtils2.init receives the same object, so init sees whatever
        // apply changed.
        analyticsConfig.apply(release)

        DisplayUtils2.init(analyticsConfig)
    }

    private fun initFirebase() {
        try {
            // getInstance throws IllegalStateException when no default app exists yet, and only
            // that case leads to initializeApp.
            FirebaseApp.getInstance()
        } catch (e: IllegalStateException) {
            try {
                FirebaseApp.initializeApp(FramePlayer.context())
            } catch (t: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun initUserId(tempUserId: String) {
        // The id is set synchronously before the launch, so the coroutine reads it back through
        // UserSession.get(). Failures in either Firebase call are printed, not rethrown.
        UserSession.set(tempUserId)
        FramePlayer.scope().launch {
            try {
                FirebaseCrashlytics.getInstance().setUserId(UserSession.get())
                FirebaseAnalytics.getInstance(FramePlayer.context()).setUserId(UserSession.get())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
