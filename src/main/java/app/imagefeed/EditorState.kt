package app.imagefeed

/** The image editor's scaffold state: [g] the selected suggestion, [f] whether the prompt can be edited. */
class Y_2(@JvmField val g: String?, @JvmField val f: Boolean)

/** A change of an editor control's value. */
data class F_2(val value: d0.Y0_2)
