// Stand-ins for material3's Scaffold and AssistChip, and Decompose's pages, under obfuscated names.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import composable.compose
import composable.content
import composable.contentOf
import extensions.PageAnimation
import pages.ChildPagesState
import runtime.ComposerImpl

object AppComposables {
    /** The screen scaffold: top and bottom bars and the content, on the ultra-dark background when [ultraDark] is set. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun scaffold(
        modifier: Modifier, topBar: Any, bottomBar: Any, snackbarHost: Any?, floatingActionButton: Any?, fabPosition: Int,
        ultraDark: Boolean, containerColor: Any?, contentColor: Any?, insets: Any?, p10: Boolean, p11: Boolean, p12: Any?,
        block: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val colors = theme.ThemeKit.colors(composer)
        compose(composer) {
            val body = contentOf<@Composable (PaddingValues) -> Unit>(block)
            // Only the modifier, both bars, the container colour and the body reach Scaffold; the
            // snackbar host, floating action button, content colour and insets passed in are
            // ignored, whereas material3's Scaffold draws and applies each of them.
            Scaffold(
                modifier, topBar = content(topBar), bottomBar = content(bottomBar),
                containerColor = if (ultraDark) Color(theme.ThemeColors.ultraDarkBackground.toULong()) else Color(colors.surface.toULong()),
            ) { padding -> body(padding) }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun chip(
        modifier: Modifier, label: String, p2: Any?, icon: Any?, p4: Any?, p5: Any?, p6: Any?, p7: Any?, p8: Boolean, p9: Any?,
        onClick: () -> Unit, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        // Only the click, label, modifier and leading icon reach AssistChip, so it keeps
        // material3's defaults for every other setting whatever the remaining arguments say.
        AssistChip(onClick, { Text(label) }, modifier, leadingIcon = icon?.let { content(it) })
    }
}

object PagerComposables {
    /** The pages of [pages] side by side, the selected one shown; settling on a page reports it to the animation's callback. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun pages(pages: ChildPagesState, modifier: Modifier, animation: PageAnimation, page: Any, composer: Composer, changed: Int) =
        compose(composer) {
            val childPages by pages.subscribeAsState()
            val state = rememberPagerState(childPages.selectedIndex) { childPages.items.size }
            LaunchedEffect(childPages.selectedIndex) { if (state.currentPage != childPages.selectedIndex) state.scrollToPage(childPages.selectedIndex) }
            LaunchedEffect(state) { snapshotFlow { state.settledPage }.collect { animation.onPageSelected(it) } }
            @Suppress("UNCHECKED_CAST")
            HorizontalPager(state, modifier) { index ->
                (page as Function3<Any?, Any?, Any?, Any?>).invoke(childPages.items[index].instance, ComposerImpl.wrap(currentComposer), 0)
            }
        }
}
