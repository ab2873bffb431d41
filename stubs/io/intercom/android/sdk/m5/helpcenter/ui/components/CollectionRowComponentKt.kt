// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its CollectionRowComponent composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.helpcenter.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object CollectionRowComponentKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(row: io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData, onClick: Function1<*, *>, modifier: Modifier, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "CollectionRowComponent", row)
}
