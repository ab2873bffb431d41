// Stand-ins for Compose foundation's background and click elements, under their own names because the decompiled
// a_2 creates them with its own argument lists: each keeps the constructor that foundation itself calls
// (Modifier.background, clickable, combinedClickable), adds the one a_2 calls, and makes and updates foundation's own
// node. ScrollingContainerElement is a_2's scrolling container: foundation's scrollable over the given state.
@file:Suppress(
    "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_FUNCTION_RETURN_TYPE",
    "EXPOSED_PARAMETER_TYPE",
)

package androidx.compose.foundation

import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.invalidateSemantics
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.semantics.Role

/**
 * The inspectorInfo argument is ignored here, so this element reports nothing to the layout
 * inspector, whereas foundation's element hands its inspector properties to that lambda.
 */
internal class BackgroundElement(
    private val color: Color = Color.Unspecified,
    private val brush: Brush? = null,
    private val alpha: Float,
    private val shape: Shape,
    @Suppress("UNUSED_PARAMETER") inspectorInfo: (InspectorInfo) -> Unit,
) : ModifierNodeElement<BackgroundNode>() {
    /** Mask bit 1 leaves the colour unspecified, bit 2 the brush null. */
    constructor(color: Long, brush: Brush?, alpha: Float, shape: Shape, mask: Int) :
        this(if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()), if (mask and 2 != 0) null else brush, alpha, shape, {})

    override fun create() = BackgroundNode(color, brush, alpha, shape)

    override fun update(node: BackgroundNode) {
        node.color = color
        node.brush = brush
        node.alpha = alpha
        if (node.shape != shape) {
            node.shape = shape
            node.invalidateSemantics()
        }
        node.invalidateDraw()
    }

    override fun equals(other: Any?) =
        other is BackgroundElement && other.color == color && other.brush == brush && other.alpha == alpha && other.shape == shape

    override fun hashCode() = ((color.hashCode() * 31 + brush.hashCode()) * 31 + alpha.hashCode()) * 31 + shape.hashCode()
}

internal data class ClickableElement(
    val interactionSource: MutableInteractionSource?,
    val indicationNodeFactory: IndicationNodeFactory?,
    val useLocalIndication: Boolean,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val onClick: () -> Unit,
) : ModifierNodeElement<ClickableNode>() {
    constructor(
        interactionSource: MutableInteractionSource?, indication: effects.IndicationInstance?, useLocalIndication: Boolean,
        enabled: Boolean, onClickLabel: String?, role: nodes.NodeCompanion?, onClick: actions.ClickAction,
    ) : this(interactionSource, indication, useLocalIndication, enabled, onClickLabel, role?.role, onClick as () -> Unit)

    override fun create() = ClickableNode(interactionSource, indicationNodeFactory, useLocalIndication, enabled, onClickLabel, role, onClick)

    override fun update(node: ClickableNode) =
        node.update(interactionSource, indicationNodeFactory, useLocalIndication, enabled, onClickLabel, role, onClick)
}

internal data class CombinedClickableElement(
    val interactionSource: MutableInteractionSource?,
    val indicationNodeFactory: IndicationNodeFactory?,
    val useLocalIndication: Boolean,
    val enabled: Boolean,
    val onClickLabel: String?,
    val role: Role?,
    val onClick: () -> Unit,
    val onLongClickLabel: String?,
    val onLongClick: (() -> Unit)?,
    val onDoubleClick: (() -> Unit)?,
    val hapticFeedbackEnabled: Boolean,
) : ModifierNodeElement<CombinedClickableNode>() {
    /**
     * This constructor takes no indication and always sets the factory to null, so foundation's
     * node falls back to LocalIndication when useLocalIndication is true and shows no indication
     * otherwise.
     */
    constructor(
        interactionSource: MutableInteractionSource?, role: nodes.NodeCompanion?, onClickLabel: String?, onLongClickLabel: String?,
        onLongClick: actions.ClickAction?, onClick: actions.ClickAction, onDoubleClick: actions.ClickAction?,
        useLocalIndication: Boolean, enabled: Boolean, hapticFeedbackEnabled: Boolean,
    ) : this(
        interactionSource, null, useLocalIndication, enabled, onClickLabel, role?.role, onClick as () -> Unit,
        onLongClickLabel, onLongClick as (() -> Unit)?, onDoubleClick as (() -> Unit)?, hapticFeedbackEnabled,
    )

    override fun create() = CombinedClickableNode(
        onClick, onLongClickLabel, onLongClick, onDoubleClick, hapticFeedbackEnabled, interactionSource, indicationNodeFactory,
        useLocalIndication, enabled, onClickLabel, role,
    )

    override fun update(node: CombinedClickableNode) {
        node.hapticFeedbackEnabled = hapticFeedbackEnabled
        node.update(onClick, onLongClickLabel, onLongClick, onDoubleClick, interactionSource, indicationNodeFactory, useLocalIndication, enabled, onClickLabel, role)
    }
}

class ScrollingContainerElement(
    nestedScroll: app.animation.NestedScroll?, scrollConfig: app.animation.ScrollConfig?, orientation: app.animation.Orientation,
    state: app.animation.ScrollableState, scrollState: interaction.ScrollState?, flingBehavior: effects.FlingBehavior?,
    enabled: Boolean, reverseScrolling: Boolean, overscrollEnabled: Boolean,
) : Modifier by Modifier.scrollable(
    state, orientation.real, if (overscrollEnabled) scrollConfig else null, enabled, reverseScrolling, flingBehavior, scrollState, nestedScroll,
)

/** The indication LocalIndication defaults to; a file-private object of this package, so it is read from here. */
internal fun defaultIndication(): Indication = DefaultDebugIndication
