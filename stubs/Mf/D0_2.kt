// Stand-in for kotlinx.coroutines' SharingStarted under an obfuscated name: c = Eagerly.
package Mf

import kotlinx.coroutines.flow.SharingStarted

object D0_2 {
    @JvmField val c: SharingStarted = SharingStarted.Eagerly
}
