// Stand-in for a nested scroll-settling state under an obfuscated name: j are the states registered under it;
// settled turns true once its settle coroutine (J0_2) has run; d holds its current value.
package v2

class K0_2 {
    @JvmField
    val j = ArrayList<K0_2>()

    @Volatile
    var settled = false

    @JvmField
    val d = androidx.compose.runtime.mutableStateOf<Any?>(null)
}
