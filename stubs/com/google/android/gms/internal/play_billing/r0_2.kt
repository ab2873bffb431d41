// Stand-in for a settings row composable under an obfuscated name (R8 placed it in Play Billing's package): k shows
// the row's label.
package com.google.android.gms.internal.play_billing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose
import composable.content

object r0_2 {
    @JvmStatic
    fun k(label: Any, modifier: Modifier?, primary: Any?, selected: Boolean, secondary: Any?, trailing: Any?,
          composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Row((modifier ?: Modifier).fillMaxWidth().padding(12.dp)) { content(label)() }
    }
}
