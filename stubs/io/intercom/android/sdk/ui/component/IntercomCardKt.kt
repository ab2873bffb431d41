// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its IntercomCard composable, drawn as a plain placeholder.
package io.intercom.android.sdk.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import io.intercom.android.sdk.IntercomPlaceholder

object IntercomCardKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, style: IntercomCardStyle.Style, content: Function3<*, *, *, *>, changed: Int, defaults: Int, composer: Composer, flags: Int): Any =
        IntercomPlaceholder.draw(composer, modifier, "IntercomCard", style)
}
