package values

/** A colour a transition animates to, packed as Compose's Color value. */
class FlowValue(val color: Long)
