// Stand-in for a holder of a time source under an obfuscated name: e_3 = the monotonic clock.
package l0

import kotlin.time.TimeSource

class o0_2 {
    @JvmField val e_3: TimeSource = TimeSource.Monotonic
}
