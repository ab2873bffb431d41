// Stand-in for kotlin.coroutines' context addition under an obfuscated name.
package contexts

import kotlin.coroutines.CoroutineContext

object ContextOps {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}
