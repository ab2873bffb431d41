// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its primary button and its restart lambda, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.IntercomPlaceholder

class IntercomPrimaryButton(val text: String) {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun g(button: IntercomPrimaryButton, flags: Int, composer: Composer, changed: Int): Any =
            IntercomPlaceholder.draw(composer, null, "IntercomPrimaryButton", button.text)
    }
}
