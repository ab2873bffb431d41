// Stand-in for Compose foundation's background and clickable modifiers under their obfuscated name (a_2), with the
// members AbstractComposeDecoder, app/livedata/ComposeUtils and
// the app/ui screens call. The first commit's decompiled copy, src/main/java/
// androidx/compose/foundation/a_2.java, builds the library's internal elements with other constructor shapes than
// Compose 1.13 has, so it stays out of the build (README); when it comes in, this file goes. A role is given as
// Compose's Role or under its invented names (nodes.NodeCompanion, semantics.SemanticRole).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role

object a_2 {
    private fun roleOf(role: Any?): Role? = when (role) {
        is nodes.NodeCompanion -> role.role
        else -> role as Role?
    }

    /** background(color, shape) */
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: graphics.Personality): Modifier = modifier.background(Color(color.toULong()), shape.shape)

    /** clickable(enabled, onClickLabel, role, onClick); bits 0 to 2 of [mask] leave enabled (true), label and role at their defaults */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: () -> Any?, mask: Int): Modifier =
        modifier.clickable(
            enabled = mask and 1 != 0 || enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            role = if (mask and 4 != 0) null else roleOf(role),
        ) { onClick() }

    /** combinedClickable(enabled, role, onLongClick, onClick); bits 0 and 2 of [mask] leave enabled (true) and role at their defaults */
    @JvmStatic
    fun h(modifier: Modifier, enabled: Boolean, role: Any?, onClick: () -> Any?, onLongClick: () -> Any?, mask: Int): Modifier =
        modifier.combinedClickable(
            enabled = mask and 1 != 0 || enabled,
            role = if (mask and 4 != 0) null else roleOf(role),
            onLongClick = { onLongClick() },
        ) { onClick() }

    /**
     * clickable(interactionSource, indication, enabled, onClickLabel, role, onClick); bits 2 to 4 of [mask] leave enabled
     * (true), label and role at their defaults
     */
    @JvmStatic
    fun d(
        modifier: Modifier, interactionSource: interaction.InteractionSource?, indication: effects.Indication?, enabled: Boolean,
        onClickLabel: String?, role: nodes.NodeCompanion?, onClick: actions.ClickAction, mask: Int,
    ): Modifier =
        modifier.clickable(
            interactionSource, indication,
            enabled = mask and 4 != 0 || enabled,
            onClickLabel = if (mask and 8 != 0) null else onClickLabel,
            role = if (mask and 16 != 0) null else role?.role,
        ) { onClick() }
}
