// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its ArticleRowComponent composable, drawn as a plain placeholder.
package io.intercom.android.sdk.m5.helpcenter.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object ArticleRowComponentKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(modifier: Modifier, row: io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow.ArticleRow, onClick: Function1<*, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "ArticleRowComponent", row)
}
