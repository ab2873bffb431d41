/*
 * Supplies composable lambdas for a tab row: a label that ends in an ellipsis when it passes its
 * line limit, and an indicator that fills the selected tab's area. The indicator takes the color
 * scheme from composition locals. When none is set, it asks the provider for a scheme based on the
 * code mode, then on inspection mode, then on the system dark setting. It draws the scheme's
 * indicator color at half alpha with a negative z-index so it sits behind the tab content.
 */
package grok.tasks

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.zIndex
import colors.ColorSchemeLocals
import theme.CodeMode
import theme.ThemeDetector

/** 标签文本，超出 [maxLines] 行时以省略号结尾. */
internal fun tabLabel(maxLines: Int): @Composable (String) -> Unit = {
    Text(it, overflow = TextOverflow.Ellipsis, maxLines = maxLines)
}

/** 选中标签后方的半透明背景指示器. */
internal fun tabIndicator(selectedTabIndex: Int): @Composable TabIndicatorScope.() -> Unit = {
    val modifier = Modifier.fillMaxSize().tabIndicatorOffset(selectedTabIndex)
    // 未提供配色时，按主题模式从提供者获取配色
    val colorScheme = ColorSchemeLocals.LocalColorScheme.current
        ?: ColorSchemeLocals.LocalColorSchemeProvider.current.colorScheme(
            ThemeDetector.LocalCodeMode.current
                ?: if (LocalInspectionMode.current) {
                    // In inspection mode the system theme is never checked, so previews render
                    // with the standard scheme.
                    CodeMode.STANDARD
                } else if (isSystemInDarkTheme()) {
                    // A dark system theme maps to the LIGHTS_OUT scheme.
                    CodeMode.LIGHTS_OUT
                } else {
                    // A light system theme uses STANDARD, the same scheme as inspection mode.
                    CodeMode.STANDARD
                }
        )
    Box(
        modifier
            .background(colorScheme.indicator.copy(alpha = 0.5f), RectangleShape)
            .zIndex(-1.0f)
    )
}
