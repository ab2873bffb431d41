package actions

/** A remembered click that calls [onClick] (a suggestion chip's, kind 2, or row's, kind 3). */
class InvokeAction(val kind: Int, private val onClick: () -> Any?) : ClickAction {
    override fun invoke(): Any? = onClick()
}
