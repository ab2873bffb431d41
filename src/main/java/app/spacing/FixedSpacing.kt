package app.spacing

/** A fixed spacing, in dp. */
class FixedSpacing(private val dp: Float) {
    fun value(): Float = dp
}
