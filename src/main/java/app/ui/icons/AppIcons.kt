package app.ui.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** The app's vector icons. */
object AppIcons {
    /** A lightning bolt: the icon of a quick action. */
    val actionIcon: ImageVector = ImageVector.Builder("Action", 24.dp, 24.dp, 24f, 24f)
        .addPath(PathParser().parsePathString("M13 2 4 14h7l-1 8 9-12h-7z").toNodes(), fill = SolidColor(Color.Black))
        .build()
}
