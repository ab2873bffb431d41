/*
 * Reads the Grok tasks feature flag from the settings API once and returns the stored answer on
 * every later suspend call.
 */
package grok.tasks

import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

public class GrokTasksFlagCache(
    private val flags: SettingsApi
) {

    private val mutex = Mutex()
    private var cachedValue: Boolean? = null

    public suspend fun isGrokTasksEnabled(): Boolean {
        // The lock makes concurrent first callers wait, so only one fetch happens; if the fetch
        // throws, nothing is stored and the next call tries again.
        mutex.withLock {
            cachedValue?.let { return it }
            val value = flags.isEnabled(BooleanFlagKey.ANDROID_ENABLE_GROK_TASKS)
            cachedValue = value
            return value
        }
    }
}
