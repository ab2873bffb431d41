package components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import icons.IconResource

/** An icon of the app's drawables; its art is a plain disc in [tint] (the content colour when unspecified). */
@Composable
fun AppIcon(icon: IconResource, contentDescription: String?, modifier: Modifier, tint: Color = Color.Unspecified) {
    val color = if (tint == Color.Unspecified) LocalContentColor.current else tint
    val described = if (contentDescription == null) modifier else modifier.semantics { this.contentDescription = contentDescription }
    Canvas(described.size(20.dp)) { drawCircle(color) }
}
