// Stand-in for the Compose runtime's rememberComposableLambda under an obfuscated name (see composable/ComposableLambda.kt).
package s3

import androidx.compose.runtime.Composer
import composable.ComposableLambda

object e_2 {
    @JvmStatic
    fun e(key: Int, block: Any, composer: Composer): d_2 =
        d_2(androidx.compose.runtime.internal.composableLambda(composer, key, true, ComposableLambda.Entry(block)))
}
