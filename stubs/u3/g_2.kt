// Stand-in for the Compose runtime's non-observed snapshot reads under an obfuscated name. The read between b and e
// stays an observed one here: a() gives no snapshot to step out of.
package u3

object g_2 {
    class Handle {
        fun e(): ((Any) -> Unit)? = null
    }

    @JvmStatic
    fun a(): Handle? = null

    @JvmStatic
    fun b(snapshot: Handle?): Handle? = snapshot

    @JvmStatic
    fun e(snapshot: Handle?, previous: Handle?, readObserver: ((Any) -> Unit)?) = Unit
}
