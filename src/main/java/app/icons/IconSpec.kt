package app.icons

/** An icon of the app's drawables, by resource id; icons.IconResource is another name for it. */
data class IconSpec(val id: Int, val autoMirrored: Boolean)
