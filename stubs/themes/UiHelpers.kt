// Stand-in for material3's theme accessors and kotlin's coerceAtMost under an invented name: the current typography
// and colour scheme (colours as packed Compose colour values).
package themes

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import composable.compose

object UiHelpers {
    class Scheme(val onSurface: Long)

    fun typography(composer: Composer): Typography {
        var typography = Typography()
        compose(composer) { typography = MaterialTheme.typography }
        return typography
    }

    fun colorScheme(composer: Composer): Scheme {
        var scheme = Scheme(0)
        compose(composer) { scheme = Scheme(MaterialTheme.colorScheme.onSurface.value.toLong()) }
        return scheme
    }

    fun coerceAtMost(value: Float, maximum: Float): Float = value.coerceAtMost(maximum)
}
