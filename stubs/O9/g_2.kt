// Stand-in for Essenty's Bundle helpers under an obfuscated name: D reads back the state container a_2 wrote, through
// the app's copy of that code (app.size.AppUtils.restoreStateKeeperState); d gives a value as it is;
// P is Media3's Modifier.resizeWithContentScale (media3-ui-compose), which keeps the modifier while the size is unknown.
package O9

import android.os.Bundle
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import app.size.AppUtils
import app.size.restoreStateKeeperState

object g_2 {
    const val KEY = AppUtils.KEY_STATE_KEEPER_STATE

    @JvmStatic
    fun D(bundle: Bundle): Y8.l_2? = AppUtils.restoreStateKeeperState(bundle)

    @JvmStatic
    fun d(value: Any?): Any? = value

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun P(modifier: Modifier, sourceSizeDp: Size?, composer: Composer, changed: Int): Modifier =
        if (sourceSizeDp == null) modifier else modifier.aspectRatio(sourceSizeDp.width / sourceSizeDp.height)
}
