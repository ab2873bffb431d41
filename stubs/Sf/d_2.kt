// Stand-in for kotlinx.coroutines' Mutex factory under an obfuscated name.
package Sf

import kotlinx.coroutines.sync.Mutex

object d_2 {
    fun a(): Mutex = Mutex()
}
