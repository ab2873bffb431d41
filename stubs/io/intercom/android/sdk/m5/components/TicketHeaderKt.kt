// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its TicketHeader composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object TicketHeaderKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: Modifier, title: String, font: font.FontFamilyHolder, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "TicketHeader", title)
}
