// Stand-in for the picker's and the dialog's confirm icons (icon resources of a design-system library) under
// invented names: a check mark drawn as a vector.
package icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

internal val checkMark: ImageVector = ImageVector.Builder("Check", 24.dp, 24.dp, 24f, 24f)
    .addPath(PathParser().parsePathString("M9 16.2 4.8 12l-1.4 1.4L9 19 21 7l-1.4-1.4z").toNodes(), fill = SolidColor(Color.Black))
    .build()

object PickerIcons {
    val Confirm: ImageVector = checkMark
}
