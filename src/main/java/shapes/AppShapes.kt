/*
 * Shares the app's image shape through a static composition local, by default 8 dp rounded
 * corners.
 */
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

class AppShapes(val image: Shape = RoundedCornerShape(8.dp))

val LocalAppShapes = staticCompositionLocalOf { AppShapes() }
