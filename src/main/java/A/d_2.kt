package A

/** A merged click lambda: it calls the click handler it wraps. */
class d_2(val kind: Int, val onClick: () -> Any?) : of.a_2 {
    override fun invoke(): Any? = onClick()
}
