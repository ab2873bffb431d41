// Stand-ins for members of Compose and kotlinx types under the obfuscated names that this package's decompiled
// files call: a content draw scope's b = drawContent; a job's d = cancel; a shadow element's x = elevation (dp),
// Y = shape, Z = clip, y0 and z0 = ambient and spot colors (packed).
package app.drawing

import androidx.compose.ui.draw.ShadowGraphicsLayerElement
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

internal fun ContentDrawScope.b() = drawContent()

internal fun Job.d(cause: CancellationException) = cancel(cause)

internal val ShadowGraphicsLayerElement.x: Float get() = elevation.value

internal val ShadowGraphicsLayerElement.Y get() = shape

internal val ShadowGraphicsLayerElement.Z: Boolean get() = clip

internal val ShadowGraphicsLayerElement.y0: Long get() = ambientColor.value.toLong()

internal val ShadowGraphicsLayerElement.z0: Long get() = spotColor.value.toLong()

internal fun kotlin.coroutines.Continuation<*>.o(cause: Throwable) = resumeWith(Result.failure(cause))

internal fun okio.Path.f(): java.io.File = toFile()

/** Draws a line with a brush from start to end (packed offsets), of a width and an alpha. */
fun drawLine(scope: androidx.compose.ui.graphics.drawscope.DrawScope, brush: androidx.compose.ui.graphics.Brush, start: Long, end: Long, width: Float, alpha: Float) =
    scope.drawLine(brush, androidx.compose.ui.geometry.Offset(start), androidx.compose.ui.geometry.Offset(end), width, alpha = alpha)
