package A

/** A merged click lambda: it calls the click handler it wraps. */
class d_2(val kind: Int, val onClick: () -> Any?) : actions.ClickAction {
    override fun invoke(): Any? = onClick()
}
