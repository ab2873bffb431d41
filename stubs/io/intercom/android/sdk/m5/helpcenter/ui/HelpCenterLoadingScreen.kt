// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the help center's loading screen and its restart lambda, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.helpcenter.ui

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.IntercomPlaceholder

class HelpCenterLoadingScreen {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun e(screen: HelpCenterLoadingScreen, flags: Int, composer: Composer, changed: Int): Any =
            IntercomPlaceholder.draw(composer, null, "HelpCenterLoadingScreen")
    }
}
