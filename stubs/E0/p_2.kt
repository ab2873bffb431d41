// Stand-in for kotlinx.coroutines' combine of several flows under an obfuscated name; the first argument is the
// decompiled call's arity marker.
package E0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

fun p_2(arity: Int, flows: Array<out Flow<*>>, transform: suspend (Array<Any?>) -> Any?): Flow<Any?> =
    combine(*(flows as Array<Flow<Any?>>)) { transform(it) }
