// Stand-in for kotlin's system clock under an obfuscated name: i_2.a.b() is now.
package yf

import kotlin.time.Clock

class i_2 {
    fun b(): h_2 = Clock.System.now()

    companion object {
        @JvmField
        val a = i_2()
    }
}
