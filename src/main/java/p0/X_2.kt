/*
 * Each entry point wraps its drawing in compose on the given composer and reads its container and
 * content colours from colors. b and m also hand events back through Function1 callbacks.
 */
package p0

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.imagefeed.Y_2
import composable.compose
import composable.contentOf

/** The image editor's parts: b a suggestion item, m the header, e the content box. */
object X_2 {
    /** The selected suggestion, as a row that opens it. */
    @JvmStatic
    fun b(colors: d0.W0_2, scaffoldState: Y_2, onNavigate: Function1<Any?, Any?>, modifier: Modifier, composer: Composer, changed: Int) =
        compose(composer) {
            // A null scaffoldState.g shows as empty text, but a tap still passes the raw value,
            // null included, to onNavigate.
            Text(
                scaffoldState.g.orEmpty(),
                modifier.background(colors.container).clickable { onNavigate(scaffoldState.g) }.padding(12.dp),
                color = colors.content,
            )
        }

    /** The header: its title and a close button; [config]'s content below when it has one. */
    @JvmStatic
    fun m(
        scope: Nd.i_2,
        headerState: Jc.t_2,
        colors: d0.W0_2,
        onNavigate: Function1<Any?, Any?>,
        config: t0.i_2,
        scaffoldState: Y_2,
        expanded: Boolean,
        onClose: Function1<Any?, Any?>,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) = compose(composer) {
        // The header row centres its children vertically and pads 12dp inside the container
        // colour.
        Row(modifier.background(colors.container).padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title take the row's free width, which pushes Close to the end.
            Text(headerState.title, Modifier.weight(1f), color = colors.content)
            // Close calls onClose with Unit, because its Function1 type needs an argument.
            Text("Close", Modifier.clickable { onClose(Unit) }.padding(8.dp), color = colors.content)
        }
        (config.mode as? t0.a_2)?.let { contentOf<@Composable () -> Unit>(it.content)() }
    }

    /**
     * Draws content inside a Box that carries the caller's modifier.
     */
    @JvmStatic
    fun e(changed: Int, composer: Composer, modifier: Modifier, content: of.a_2) =
        compose(composer) { Box(modifier) { contentOf<@Composable () -> Unit>(content)() } }
}
