// Stand-in for helpers under an obfuscated name: kotlin's toString (k gives a value's text) and a Compose text-field
// key helper (m = whether the key event cancels the text selection: the back key released); a and c are two one-click
// buttons of the design system (app/chat2/DispatchComposable kinds 3 and up), material3's plainest, each with a word.
package com.google.android.gms.internal.measurement

import android.view.KeyEvent
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import composable.compose

object E1_2 {
    @JvmStatic
    fun k(value: Any?): String = value.toString()

    @JvmStatic
    fun m(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP

    /** A filled button that runs [onClick]. */
    @JvmStatic
    fun a(onClick: of.a_2, composer: Composer, changed: Int) = compose(composer) { Button({ onClick() }) { Text("OK") } }

    /** An outlined button that runs [onClick]. */
    @JvmStatic
    fun c(onClick: of.a_2, composer: Composer, changed: Int) = compose(composer) { OutlinedButton({ onClick() }) { Text("Close") } }
}
