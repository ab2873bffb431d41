// Stand-in for the crash-reporting SDK's entry point (obfuscated name). Like the SDK, it finds the
// application without being handed it.
package crashreporting

import android.app.ActivityThread
import android.content.Context
import crashcore.CrashReporter
import crashsettings.CollectionSettings

class CrashReporting private constructor(context: Context) {
    @JvmField
    val crashReporter = CrashReporter(
        CollectionSettings(context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE)),
    )

    companion object {
        @Volatile private var instance: CrashReporting? = null

        @JvmStatic
        fun getInstance(): CrashReporting = instance ?: synchronized(this) {
            instance ?: CrashReporting(ActivityThread.currentApplication()).also { instance = it }
        }
    }
}
