// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its external link card's restart lambda, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.home.ui.components

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.IntercomPlaceholder
import io.intercom.android.sdk.m5.home.data.HomeCards

object ExternalLinkCardKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(link: HomeCards.HomeExternalLinkData, flags: Int, composer: Composer, changed: Int): Any =
        IntercomPlaceholder.draw(composer, null, "ExternalLinkCard", link.title, link.url)
}
