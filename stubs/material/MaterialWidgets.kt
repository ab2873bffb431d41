// Stand-ins for material3 widgets under invented names, handing on to the real ones with the decompiled callers'
// arguments (a bit set in a defaults mask leaves that argument at the real default): Text, an icon button, the
// modal bottom sheet the dialogs use, the dropdown menu, the ripple, and the tooltip box with its state and position.
@file:OptIn(ExperimentalMaterial3Api::class)

package material

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider
import composable.compose
import composable.composeValue
import composable.content
import composable.contentOf
import effects.IndicationInstance
import icons.IconResource
import popup.PopupProps
import widgets.IconViews

private fun given(defaults: Int, bit: Int) = defaults and (1 shl bit) == 0

object TextViews {
    /** material3's Text: [modifier] (bit 1), [color] (bit 2) and [style] (bit 17) when given; the rest at their defaults. */
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, autoSize: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Composer,
        changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        Text(
            text,
            if (given(defaults, 1) && modifier != null) modifier as Modifier else Modifier,
            if (given(defaults, 2)) Color(color.toULong()) else Color.Unspecified,
            style = if (given(defaults, 17) && style != null) style as TextStyle else LocalTextStyle.current,
        )
    }
}

object MenuComponents {
    /** An icon button showing [icon]; [enabled] (bit 5) when given. */
    @JvmStatic
    fun iconAction(
        icon: IconResource, onClick: () -> Unit, modifier: Modifier?, description: String?, tint: Any?, enabled: Boolean,
        colors: Any?, interactionSource: Any?, shape: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        IconButton(onClick, modifier ?: Modifier, enabled = !given(defaults, 5) || enabled) {
            IconViews.icon(icon, description, null, 0L, false, androidx.compose.runtime.currentComposer, 0, 12)
        }
    }

    /** material3's DropdownMenu; the offset, scroll state and border at their defaults. */
    @JvmStatic
    fun dropdownMenu(
        expanded: Boolean, onDismiss: () -> Unit, modifier: Modifier, offset: Long, scrollState: Any?, properties: PopupProps,
        shape: Shape, containerColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?, content: Any,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        DropdownMenu(
            expanded, onDismiss, modifier, properties = properties.real, shape = shape,
            containerColor = Color(containerColor.toULong()), tonalElevation = tonalElevation.dp,
            shadowElevation = shadowElevation.dp, content = contentOf<@androidx.compose.runtime.Composable ColumnScope.() -> Unit>(content),
        )
    }
}

object AlertDialogs {
    /** material3's ModalBottomSheet with [containerColor] (the other arguments at their defaults). */
    @JvmStatic
    fun alertDialog(
        onDismiss: () -> Unit, modifier: Modifier, sheetState: Any?, sheetMaxWidth: Float, gesturesEnabled: Boolean, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?, insets: Any?,
        properties: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        ModalBottomSheet(
            onDismiss, modifier, containerColor = Color(containerColor.toULong()),
            content = contentOf<@androidx.compose.runtime.Composable ColumnScope.() -> Unit>(content),
        )
    }
}

object RippleFactory {
    /** material3's ripple, bounded, at the theme's radius and colour. */
    @JvmStatic
    fun ripple(radius: Float, defaults: Int, color: Long, bounded: Boolean): IndicationInstance =
        Ripple(ripple())

    private class Ripple(real: IndicationNodeFactory) : IndicationInstance, IndicationNodeFactory by real
}

/** A tooltip's state, as the decompiled callers call it; [announced] tells whether this showing was announced yet. */
class TooltipHandle(val real: TooltipState) {
    var announced = false

    fun isVisible(): Boolean = real.isVisible

    suspend fun show() = real.show()

    fun dismiss() {
        announced = false
        real.dismiss()
    }
}

object TooltipComponents {
    @JvmStatic
    fun rememberTooltipState(changed: Int, defaults: Int, composer: Composer, persistent: Boolean): TooltipHandle =
        composeValue(composer) { androidx.compose.material3.rememberTooltipState(isPersistent = persistent).let { remember(it) } }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun tooltipBox(
        positionProvider: PopupPositionProvider, tooltip: Any, state: TooltipHandle, modifier: Modifier, onDismiss: () -> Unit,
        focusable: Boolean, enableUserInput: Boolean, hasAction: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        TooltipBox(
            positionProvider, contentOf<@androidx.compose.runtime.Composable TooltipScope.() -> Unit>(tooltip), state.real,
            modifier, onDismiss, focusable = focusable, enableUserInput = enableUserInput, content = content(content),
        )
    }

    @androidx.compose.runtime.Composable
    private fun remember(state: TooltipState) = androidx.compose.runtime.remember(state) { TooltipHandle(state) }
}

object TooltipPositions {
    @JvmStatic
    fun rememberPositionProvider(spacing: Int, composer: Composer, changed: Int): PopupPositionProvider =
        composeValue(composer) { TooltipDefaults.rememberTooltipPositionProvider(spacing.dp) }
}
