// Stand-in for androidx.savedstate.SavedStateRegistry (a Google-Maven AAR) as ComponentActivity hands it out, with
// the obfuscated members the decompiled code calls: a = consumeRestoredStateForKey, b = getSavedStateProvider,
// c = registerSavedStateProvider.
package androidx.activity

import android.os.Bundle

class SavedStateRegistry {
    fun interface SavedStateProvider {
        fun saveState(): Bundle
    }

    private val providers = LinkedHashMap<String, SavedStateProvider>()
    private var restored: Bundle? = null

    /** The state saved under [key] by the previous instance, handed out once. */
    fun a(key: String): Bundle? {
        val bundle = restored?.getBundle(key)
        restored?.remove(key)
        return bundle
    }

    fun b(key: String): SavedStateProvider? = providers[key]

    fun c(key: String, provider: SavedStateProvider) {
        require(key !in providers) { "SavedStateProvider with the given key is already registered" }
        providers[key] = provider
    }

    internal fun restore(bundle: Bundle?) {
        restored = bundle
    }

    internal fun save(): Bundle = Bundle().apply {
        // State not yet consumed is carried on, as on Android.
        restored?.let { putAll(it) }
        for ((key, provider) in providers) putBundle(key, provider.saveState())
    }
}
