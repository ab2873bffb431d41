// Stand-in for coil 2's Android AsyncImage, handed on to coil3's.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Unlike coil 2, where modifier, placeholder, contentScale and colorFilter have defaults, this
 * stub requires callers to pass all six arguments.
 */
@Composable
fun AsyncImage(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter?, contentScale: ContentScale, colorFilter: ColorFilter?) =
    coil3.compose.AsyncImage(model, contentDescription, modifier, placeholder = placeholder, contentScale = contentScale, colorFilter = colorFilter)
