// Stand-in for Compose UI's focusRequester modifier under its obfuscated name.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.focusRequester */
    @JvmStatic fun a(modifier: Modifier, requester: FocusRequester): Modifier = modifier.focusRequester(requester)
}
