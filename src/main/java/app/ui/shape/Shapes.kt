/*
 * Defines one shared shape: a rectangle with 12 dp rounded corners.
 */
package app.ui.shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's shapes. */
object Shapes {
    val rounded = RoundedCornerShape(12.dp)
}
