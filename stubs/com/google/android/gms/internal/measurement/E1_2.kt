// Stand-in for helpers under an obfuscated name: kotlin's toString (k gives a value's text) and a Compose text-field
// key helper (m = whether the key event cancels the text selection: the back key released).
package com.google.android.gms.internal.measurement

import android.view.KeyEvent

object E1_2 {
    @JvmStatic
    fun k(value: Any?): String = value.toString()

    @JvmStatic
    fun m(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
}
