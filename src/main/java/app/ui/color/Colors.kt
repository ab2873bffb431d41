package app.ui.color

/** The app's colour helpers over packed Compose colour values. */
object Colors {
    fun withAlpha(alpha: Float, color: Long): Long = graphics.ColorValue.withAlpha(alpha, color)
}
