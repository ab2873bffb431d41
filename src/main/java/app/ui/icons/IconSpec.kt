package app.ui.icons

/** An icon drawn from a drawable resource; [autoMirrored] flips it in right-to-left layouts. */
data class IconSpec(val resId: Int, val autoMirrored: Boolean)
