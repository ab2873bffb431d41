package Q2

/** A merged one-argument lambda; kind 12 is a list entry's key: the entry itself. */
class a_2(@Suppress("unused") private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(entry: Any?): Any? = entry
}
