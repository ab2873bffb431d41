// Stand-in for a section-header composable under an obfuscated name: k shows its content in [modifier], in the
// theme's title style.
// g0 is WorkManager's state-to-int converter.
// Stand-in for the image library's request-model helper under an obfuscated name: Y gives the model an image
// loads from (an image of the feed loads from its URL).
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

    /** WorkManager's stateToInt: a work state's number in the workspec table. */
    @JvmStatic
    fun g0(state: workquery.State): Int = state.ordinal
}
