// Stand-ins for members of Compose types under the obfuscated names that this package's decompiled files call: the
// DrawScope companion's H0 = drawRect with a brush (a Brush or D3.v_2) and its defaults, C0 = drawPath with a brush
// and its defaults; a content draw scope's b = drawContent; a menu builder's a = separator.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope

@Suppress("UNUSED_PARAMETER")
internal fun DrawScope.Companion.H0(
    scope: DrawScope, brush: Any, topLeft: Long, size: Long, alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int, defaults: Int,
) = scope.drawRect(if (brush is D3.v_2) brush.real else brush as Brush, blendMode = BlendMode(blendMode))

@Suppress("UNUSED_PARAMETER")
internal fun DrawScope.Companion.C0(scope: DrawScope, path: D3.k_2, brush: Brush, alpha: Float, style: Any?, defaults: Int) =
    scope.drawPath(path.real, brush)

internal fun ContentDrawScope.b() = drawContent()

internal fun TextContextMenuBuilderScope.a() = separator()
