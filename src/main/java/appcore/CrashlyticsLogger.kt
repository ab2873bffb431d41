package appcore

import crashreporting.CrashReporting
import logging.LogLevel
import logging.Logger

/** Copies log lines into the crash reporter's log, and the throwables into its reports. */
object CrashlyticsLogger : Logger {
    override val level: LogLevel = LogLevel.Debug

    override fun log(tag: String?, message: String, throwable: Throwable?) {
        val reporter = CrashReporting.getInstance().crashReporter
        reporter.log(if (tag == null) message else "$tag: $message")
        if (throwable != null) reporter.recordException(throwable)
    }
}
