// Stand-in for the LiveKit SDK's flow accessor under an obfuscated name: G0 = the flow of an observable property,
// given by its selector; and for a theme's default color scheme: F0 = the scheme from material's colors.
package O3

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import composable.composeValue
import kotlinx.coroutines.flow.Flow

object f_2 {
    @JvmStatic
    fun G0(property: () -> Flow<*>): Flow<Any?> = property() as Flow<Any?>

    @JvmStatic
    fun F0(composer: Composer): Jc.C = Jc.C(composeValue(composer) { MaterialTheme.colorScheme.primary }.value.toLong())
}
