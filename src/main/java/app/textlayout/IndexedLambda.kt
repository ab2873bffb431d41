package app.textlayout

/** A small lambda of the given kind: an actions entry's key, its id. */
@Suppress("UNUSED_PARAMETER")
class IndexedLambda(kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as app.screens.ActionsScreenState.Entry).id
}
