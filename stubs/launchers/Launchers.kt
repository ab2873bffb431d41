// Stand-in for androidx.activity.compose's rememberLauncherForActivityResult under an invented name.
package launchers

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import composable.composeValue

object Launchers {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun rememberLauncher(contract: ActivityResultContract<*, *>, onResult: Function1<Any?, Any?>, composer: Composer, changed: Int): w1.m_2 =
        composeValue(composer) { rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>) { onResult(it) } }
}
