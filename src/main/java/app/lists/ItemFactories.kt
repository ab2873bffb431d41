package app.lists

/** An item's key (kind 16): the key that [keyOf] gives the item at the index. */
@Suppress("UNUSED_PARAMETER")
class ItemKeyFactory(kind: Int, private val keyOf: (Any?) -> Any?, private val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = keyOf(items[index])!!
}

/** An item's content type (kind 12): the class of the item at the index. */
@Suppress("UNUSED_PARAMETER")
class ItemTypeFactory(kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = items[index]?.javaClass
}
