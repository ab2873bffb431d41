// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its HelpCenterScreen composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.helpcenter.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object HelpCenterScreenKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(viewModel: io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel, collections: List<*>, onClose: actions.ClickAction, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, null, "HelpCenterScreen", viewModel, collections)
}
