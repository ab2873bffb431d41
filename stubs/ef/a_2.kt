// Stand-in for kotlin's coroutine singletons under an obfuscated name: the marker of a suspended call.
package ef

object a_2 {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
