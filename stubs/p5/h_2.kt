// Stand-in for DataStore's edit block under an obfuscated name: a copy of the preferences, changed by the suspending
// transform (MutablePreferences) -> Unit.
package p5

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class h_2(private val transform: Function2<*, *, *>, completion: Any?) : suspend (Preferences) -> Preferences {
    override suspend fun invoke(preferences: Preferences): Preferences =
        MutablePreferences(preferences.values.toMutableMap()).apply {
            (transform as suspend (MutablePreferences) -> Unit).invoke(this)
        }
}
