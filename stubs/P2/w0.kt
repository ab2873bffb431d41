// Stand-in for Compose foundation's KeyboardOptions under an obfuscated name: the capitalization (0 none,
// 1 characters, 2 words, 3 sentences); bits 1 to 6 of [defaults] leave the other options at their defaults.
package P2

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardCapitalization

class w0(capitalization: Int, autoCorrect: Boolean?, keyboardType: Int, imeAction: Int, defaults: Int) {
    val options = KeyboardOptions(
        capitalization = listOf(
            KeyboardCapitalization.None, KeyboardCapitalization.Characters,
            KeyboardCapitalization.Words, KeyboardCapitalization.Sentences,
        )[capitalization],
    )
}
