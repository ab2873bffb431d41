// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its CodeBlock composable, drawn as a plain placeholder.
package io.intercom.android.sdk.survey.block

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object CodeBlockKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(block: io.intercom.android.sdk.blocks.lib.models.Block, modifier: Modifier, onClick: Function1<*, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "CodeBlock", block)
}
