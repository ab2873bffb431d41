// Stand-in for the app-measurement SDK (Google Maven only) under invented names: the consent types and the sources a
// consent status comes from (each with its one-character code), the deferred deep-link response callback, and the
// SDK's context: its log channels (kept in memory), its persisted flags, its event logger and its Android context.
package measurement

import android.content.Context
import android.os.Bundle
import android.util.Log
import java.io.IOException

enum class ConsentType { AD_USER_DATA, AD_PERSONALIZATION }

enum class ConsentStatus(val code: Char) { UNSET('-'), API('0'), MANIFEST('1'), TCF('2'), INITIALIZATION('3') }

interface ResponseCallback {
    fun onDeferredDeepLinkResponse(statusCode: Int, exception: IOException?, responseData: ByteArray?)
}

/** A part of the SDK that must be created and initialized before use. */
open class MeasurementComponent {
    var initialized = true
}

/** One log channel: the messages it was given, with their values. */
class LogChannel(private val priority: Int) {
    val messages = mutableListOf<String>()

    private fun add(message: String, vararg values: Any?) {
        val line = if (values.isEmpty()) message else "$message: ${values.joinToString()}"
        messages += line
        Log.println(priority, "Measurement", line)
    }

    fun log(message: String) = add(message)
    fun logWith(value: Any?, message: String) = add(message, value)
    fun logWithPair(message: String, first: Any?, second: Any?) = add(message, first, second)
    fun logWithTriple(message: String, first: Any?, second: Any?, third: Any?) = add(message, first, second, third)
}

class MeasurementLogger : MeasurementComponent() {
    val verboseLog = LogChannel(Log.VERBOSE)
    val warningLog = LogChannel(Log.WARN)
    val errorLog = LogChannel(Log.ERROR)
}

class BooleanFlag {
    @Volatile var value = false
        private set

    fun set(value: Boolean) {
        this.value = value
    }
}

class PersistedConfig : MeasurementComponent() {
    val deferredDeepLinkDone = BooleanFlag()
}

/** A component that hands on the SDK object it serves. */
class ServiceComponent(val service: Any) : MeasurementComponent()

/** The events the SDK logged: origin, name and parameters. */
class EventLogger {
    val events = mutableListOf<Triple<String, String, Bundle>>()

    fun logEvent(params: Bundle, origin: String, name: String) {
        events += Triple(origin, name, params)
    }
}

class MeasurementContext(val context: Context) {
    val logger = MeasurementLogger()
    val persistedConfig = PersistedConfig()
    val deepLinkComponent = ServiceComponent(this)
    val eventLogger = EventLogger()

    companion object {
        @JvmStatic
        fun ensureLoggerReady(logger: MeasurementLogger?) = ensureComponentReady(logger)

        @JvmStatic
        fun ensureComponentReady(component: MeasurementComponent?) {
            checkNotNull(component) { "Component not created" }
            check(component.initialized) { "Component not initialized" }
        }
    }
}
