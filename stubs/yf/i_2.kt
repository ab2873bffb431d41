// Stand-in for kotlin's system clock under an obfuscated name: i_2.a.b() is now.
package yf

import kotlin.time.Clock
import kotlin.time.Instant

class i_2 {
    fun b(): Instant = Clock.System.now()

    companion object {
        @JvmField
        val a = i_2()
    }
}
