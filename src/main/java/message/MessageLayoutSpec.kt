package message

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** How chat messages are laid out: outer and inner padding, corner radius, avatar size and background. */
data class MessageLayoutSpec(
    val outerPadding: PaddingValues,
    val innerPadding: PaddingValues,
    val cornerRadius: Dp,
    val avatarModifier: Modifier,
    val background: Color,
)
