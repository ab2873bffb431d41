package callbacks

/** Bodies without captures; case 4 is the root's semantics block, which sets no properties. */
class SimpleLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
