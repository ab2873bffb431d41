// Stand-in for the crash reporter's data-collection settings (obfuscated name): the collection flag,
// its stored preference and the task that waits for collection to be allowed.
package crashsettings

import android.content.SharedPreferences
import tasks.TaskSource

class CollectionSettings(@JvmField val preferences: SharedPreferences) {
    @JvmField val lock = Any()
    @JvmField var fromDefaults = true
    @JvmField var collectionEnabled: Boolean? =
        if (preferences.contains(KEY)) preferences.getBoolean(KEY, true) else null
    @JvmField var deferredTask: Any = TaskSource()
    @JvmField var deferredSent = false

    init {
        if (collectionEnabled != null) fromDefaults = false
    }

    /** Collection is on unless it was turned off; with no value it follows the default (on). */
    fun isAutomaticEnabled(): Boolean = collectionEnabled ?: true

    companion object {
        const val KEY = "firebase_crashlytics_collection_enabled"
    }
}
