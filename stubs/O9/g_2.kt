// Stand-in for Essenty's Bundle helpers under an obfuscated name: D reads back the state container a_2 wrote, through
// the app's copy of that code (app.size.AppUtils.restoreStateKeeperState); d gives a value as it is.
package O9

import android.os.Bundle
import app.size.AppUtils
import app.size.restoreStateKeeperState

object g_2 {
    const val KEY = AppUtils.KEY_STATE_KEEPER_STATE

    @JvmStatic
    fun D(bundle: Bundle): Y8.l_2? = AppUtils.restoreStateKeeperState(bundle)

    @JvmStatic
    fun d(value: Any?): Any? = value
}
