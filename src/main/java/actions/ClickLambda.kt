package actions

/** A click that hands nothing to [onSelect] (kind 23: the preview strip asks for its list). */
class ClickLambda(val onSelect: Function1<*, *>, val kind: Int) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (onSelect as (Any?) -> Any?)(null)
}
