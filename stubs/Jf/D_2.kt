// Stand-in for kotlinx.coroutines' helpers under an obfuscated name: B = launch with its default arguments (a null
// context or start takes the default, bits 0 and 1 of the mask); K = a delay in milliseconds as the timeout that the
// flow operators take; b = CoroutineScope(context), O_2.a = Dispatchers.Default.
package Jf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object D_2 {
    @JvmStatic
    fun B(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        coroutines.Builders.launch(scope, context, start, block, mask)

    @JvmStatic
    fun b(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)

    @JvmStatic
    fun K(delayMillis: Long): Long = delayMillis
}

object O_2 {
    @JvmField
    val a: CoroutineContext = kotlinx.coroutines.Dispatchers.Default
}
