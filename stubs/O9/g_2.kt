// Stand-in for Essenty's Bundle helpers under an obfuscated name: D reads back the state container a_2 wrote; d
// gives a value as it is.
package O9

import android.os.Bundle
import kotlinx.serialization.json.Json

object g_2 {
    const val KEY = "STATE_KEEPER_STATE"
    val json = Json

    @JvmStatic
    fun D(bundle: Bundle): Y8.l_2? = bundle.getString(KEY)?.let { json.decodeFromString(Y8.l_2.serializer(), it) }

    @JvmStatic
    fun d(value: Any?): Any? = value
}
