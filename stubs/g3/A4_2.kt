// Stand-in for material3's clickable Surface under an obfuscated name: c = Surface(onClick, ...) with colours as
// packed Compose colour values and elevations in dp.
package g3

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composable.compose
import composable.content

object A4_2 {
    @JvmStatic
    fun c(
        onClick: () -> Any?, modifier: Modifier, enabled: Boolean, shape: D3.z0_2, color: Long, contentColor: Long,
        tonalElevation: Float, shadowElevation: Float, elevation: x2.C?, border: androidx.compose.foundation.BorderStroke?, block: Any, composer: Composer,
        changed: Int, defaults: Int,
    ) = compose(composer) {
        Surface(
            onClick = { onClick() }, modifier = modifier, enabled = enabled, shape = shape.real, color = Color(color.toULong()),
            contentColor = Color(contentColor.toULong()), tonalElevation = tonalElevation.dp,
            shadowElevation = (elevation?.defaultElevation ?: shadowElevation).dp, border = border, content = content(block),
        )
    }
}
