package actions

/** A click that hands nothing to [onSelect] (kind 23: the preview strip asks for its list; kind 3: app.chat2.ScreenContent's field is selected). */
class ClickLambda(val onSelect: Function1<*, *>, val kind: Int) : of.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = (onSelect as (Any?) -> Any?)(null)
}
