package A0

/** The launch link that the first child built takes over. */
class n_2 {
    @JvmField
    var x: h1.x_2? = null
}
