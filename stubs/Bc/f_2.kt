// Stand-in for Essenty's lifecycle-registry helpers under an obfuscated name: t = destroy; b = material3's
// TopAppBar with a title, a navigation icon, a container colour (packed) and trailing actions; and for Compose's
// IntSize.toSize: J gives a packed int size (width high, height low 32 bits) as a packed float size; e = material3's
// Icon of a drawable and m = Modifier.clip (widgets.IconViews).
package Bc

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import composable.compose
import composable.content
import composable.contentOf
import com.arkivanov.essenty.lifecycle.destroy

object f_2 {
    @JvmStatic
    fun e(
        icon: icons.IconResource, description: String?, modifier: Modifier?, tint: Long, autoMirror: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = widgets.IconViews.icon(icon, description, modifier, tint, autoMirror, composer, changed, defaults)

    @JvmStatic
    fun e(
        icon: icons.IconResource, description: String?, modifier: Modifier?, tint: Color, autoMirror: Boolean,
        composer: Composer, changed: Int, defaults: Int,
    ) = e(icon, description, modifier, tint.value.toLong(), autoMirror, composer, changed, defaults)

    @JvmStatic
    fun m(modifier: Modifier, shape: androidx.compose.ui.graphics.Shape): Modifier = widgets.IconViews.clipToShape(modifier, shape)

    @JvmStatic
    fun t(registry: LifecycleRegistry) = registry.destroy()

    @JvmStatic
    fun J(size: Long): Long =
        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (size.toInt().toFloat().toRawBits().toLong() and 0xffffffffL)

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun b(
        modifier: Modifier, title: Any, navigationIcon: Any, containerColor: Long, contentColor: Long, a: Long,
        centered: Boolean, b: Boolean, actions: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        TopAppBar(
            content(title), modifier, content(navigationIcon), contentOf<@Composable RowScope.() -> Unit>(actions),
            colors = TopAppBarDefaults.topAppBarColors(containerColor = Color(containerColor.toULong())),
        )
    }
}
