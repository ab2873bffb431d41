// Stand-ins for material3 under invented names: Text and ModalBottomSheet called as compiled (the decompiled
// arguments, changed flags and defaults mask go to the real functions unchanged), the sheet state, colour roles,
// divider defaults, the app's shapes and a snackbar host that shows messages.
package material

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.fromToken
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.tokens.ColorToken
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import composable.composeValue
import java.lang.reflect.Method

/** Calls the compiled function [name] of [owner] with the decompiled caller's arguments. */
internal fun callCompiled(owner: String, name: String, vararg args: Any?) {
    val method: Method = Class.forName(owner).methods.single { it.name == name }
    method.invoke(null, *args)
}

object Texts {
    @JvmField
    val localTextStyle = androidx.compose.material3.LocalTextStyle

    @JvmStatic
    fun text(
        text: String?, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = callCompiled(
        "androidx.compose.material3.TextKt", "Text-Nvy7gAk", text ?: "", modifier, color, autoSize, fontSize, fontStyle, fontWeight,
        fontFamily, letterSpacing, textDecoration, (textAlign as? textstyle.TextAlignment)?.textAlign ?: textAlign, lineHeight, overflow,
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults,
    )

    /** A text unit from its packed value: the unit's type in the high word (1 sp, 2 em), the float in the low word. */
    @JvmStatic
    fun textUnit(packed: Long): androidx.compose.ui.unit.TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
            0x200000000L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
            else -> androidx.compose.ui.unit.TextUnit.Unspecified
        }
    }
}

object Sheets {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: Composer, skipPartiallyExpanded: Boolean): Any =
        composeValue(composer) { rememberModalBottomSheetState(skipPartiallyExpanded) }

    @JvmStatic
    fun bottomSheet(
        onDismissRequest: Any?, modifier: Any?, sheetState: Any?, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
        shape: Any?, containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any?, composer: Composer, changed: Int, changed1: Int,
        defaults: Int,
    ) = callCompiled(
        "androidx.compose.material3.ModalBottomSheetKt", "ModalBottomSheet-YbuCTN8", onDismissRequest, modifier, sheetState,
        sheetMaxWidth, sheetGesturesEnabled, shape, containerColor, contentColor, tonalElevation, scrimColor, dragHandle,
        contentWindowInsets, properties, content, composer, changed, changed1, defaults,
    )
}

object ColorRoles {
    /** The current colour scheme's colour for a material3 colour token (given boxed). */
    @JvmStatic
    fun value(token: Any, composer: Composer): Long =
        composeValue(composer) { MaterialTheme.colorScheme.fromToken(token as ColorToken) }.value.toLong()
}

object DividerDefaults {
    @JvmField val thickness: Float = androidx.compose.material3.DividerDefaults.Thickness.value
}

/** The app's shapes: [sheetShape] is a bottom sheet's. */
class ShapeSet(val sheetShape: Shape)

object ShapeLocals {
    @JvmField val shapes = staticCompositionLocalOf { ShapeSet(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)) }
    @JvmField val localShapes = staticCompositionLocalOf { Shapes(androidx.compose.foundation.shape.CircleShape) }
}

/** Shows messages in the snackbar of the state it holds. */
class SnackbarHost(val state: SnackbarHostState) {
    suspend fun showMessage(message: String) {
        state.showSnackbar(message)
    }
}
