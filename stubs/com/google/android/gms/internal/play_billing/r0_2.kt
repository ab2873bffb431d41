// Stand-in for a section-header composable under an obfuscated name: k shows its content in [modifier], in the
// theme's title style. Merged into it: the image library's request-model helper (Y gives the model an image loads
// from; an image of the feed loads from its URL) and a rich-text helper (v gives a markdown node's children, last
// first when asked).
package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ImageWithPrompt
import composable.compose
import composable.content

object r0_2 {
    @JvmStatic
    fun k(title: Any, modifier: Modifier?, icon: Any?, selected: Boolean, a: Any?, b: Any?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            ProvideTextStyle(MaterialTheme.typography.titleMedium) { Box(modifier ?: Modifier) { content(title)() } }
        }

    @JvmStatic
    fun Y(image: Any): Any = if (image is ImageWithPrompt) image.url else image

    @JvmStatic
    fun v(node: markdown.MarkdownNode, reversed: Boolean): List<markdown.MarkdownNode> =
        if (reversed) node.children.asReversed() else node.children
}
