// Stand-ins for kotlinx.coroutines' mutex internals under obfuscated names: c_2 a mutex (g unlocks it for an owner),
// b_2 a waiter for the lock (Y = its owner).
package Sf

import kotlinx.coroutines.sync.Mutex

class c_2(@JvmField val real: Mutex = Mutex()) {
    fun g(owner: Any?) = real.unlock(owner)
}

class b_2(@JvmField val Y: Any?)
