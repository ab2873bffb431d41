// Stand-in for Compose UI's KeyEvent as the decompiled code boxes it, under an obfuscated name: a = the event.
package O3

import androidx.compose.ui.input.key.KeyEvent

class c_2(val a: KeyEvent)
