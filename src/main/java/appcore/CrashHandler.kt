package appcore

import android.app.Application
import logging.LogLevel
import logging.LogRegistry

/** Logs an uncaught exception to the error loggers, then hands it on to the handler that was there before. */
class CrashHandler(
    private val application: Application,
    private val previous: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        LogRegistry.loggers.values.filter { it.level <= LogLevel.Error }.forEach {
            it.log("CrashHandler", "Uncaught exception in ${thread.name} (${application.packageName})", throwable)
        }
        previous?.uncaughtException(thread, throwable)
    }
}
