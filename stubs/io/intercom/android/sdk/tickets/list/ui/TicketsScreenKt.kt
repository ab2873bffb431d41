// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its TicketsScreen composable, drawn as a plain placeholder.
package io.intercom.android.sdk.tickets.list.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object TicketsScreenKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(state: io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState.Content, padding: androidx.compose.foundation.layout.PaddingValues, onClick: Function1<*, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, null, "TicketsScreen", state)
}
