package app.core

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Holds what the core modules share: the application context and one app-wide coroutine scope.
 * prepare() makes the scope; attach() and bind() set the context that context() hands out.
 */
object FramePlayer {
    private var appContext: Context? = null
    private var scope: CoroutineScope? = null

    @JvmStatic
    fun prepare() {
        if (scope == null) {
            scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        }
    }

    @JvmStatic
    fun attach(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun bind(context: Context) {
        appContext = context
    }

    @JvmStatic
    fun context(): Context = appContext ?: throw IllegalStateException("FramePlayer is not attached")

    @JvmStatic
    fun getContext(): Context = context()

    @JvmStatic
    fun scope(): CoroutineScope {
        prepare()
        return scope!!
    }

    @JvmStatic
    fun processName(context: Context): String = Application.getProcessName() ?: context.packageName
}
