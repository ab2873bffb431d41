// Stand-in for Compose text-field key helpers under an obfuscated name: m = whether the key event cancels the text
// selection (the back key released).
package com.google.android.gms.internal.measurement

import android.view.KeyEvent

object E1_2 {
    @JvmStatic
    fun m(event: KeyEvent): Boolean = event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
}
