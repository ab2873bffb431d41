package icons

/** An icon of the app's drawables, by resource id. */
data class IconResource(val id: Int, val autoMirrored: Boolean)
