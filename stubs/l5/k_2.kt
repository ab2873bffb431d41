// Stand-in for Jetpack DataStore's preferences store under an obfuscated name: a = updateData, started with the
// caller's continuation.
package l5

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class k_2(@JvmField val delegate: DataStore<Preferences>) {
    fun a(transform: p5.h_2, continuation: Continuation<Any?>): Any? =
        (suspend { delegate.updateData(transform) }).startCoroutineUninterceptedOrReturn(continuation)
}
