// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its InlineSourcesSheetContent composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.conversation.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object InlineSourcesSheetContentKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(sources: List<*>, pages: List<*>, modifier: Modifier, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "InlineSourcesSheetContent", sources, pages)
}
