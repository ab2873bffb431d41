package app.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

typealias AppIconAsset = ImageVector

/** Draws [icon], tinted with [tint] (the content colour by default). */
@Composable
fun AppIcon(icon: AppIconAsset, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(icon, contentDescription, modifier, tint)

/** A placeholder icon: one solid shape on a 24 by 24 grid, given as path points. */
fun solidIcon(name: String, vararg points: Pair<Float, Float>): AppIconAsset =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black)) {
        moveTo(points[0].first, points[0].second)
        points.drop(1).forEach { lineTo(it.first, it.second) }
        close()
    }.build()

/** The app's vector icons. */
object AppIcons {
    /** A lightning bolt: the icon of a quick action. */
    val actionIcon: ImageVector = ImageVector.Builder("Action", 24.dp, 24.dp, 24f, 24f)
        .addPath(PathParser().parsePathString("M13 2 4 14h7l-1 8 9-12h-7z").toNodes(), fill = SolidColor(Color.Black))
        .build()

    /** A cross. */
    val Close = solidIcon("Close", 5f to 7f, 7f to 5f, 12f to 10f, 17f to 5f, 19f to 7f, 14f to 12f, 19f to 17f, 17f to 19f, 12f to 14f, 7f to 19f, 5f to 17f, 10f to 12f)

    /** A flag. */
    val Banner = solidIcon("Banner", 5f to 3f, 19f to 3f, 15f to 8f, 19f to 13f, 7f to 13f, 7f to 21f, 5f to 21f)
}
