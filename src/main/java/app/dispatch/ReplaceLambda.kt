package app.dispatch

/** Stack transformer (kind 0): the current entry is replaced by [item]. */
class ReplaceLambda(private val kind: Int, private val item: ScreenConfig) : (List<ScreenConfig>) -> List<ScreenConfig> {
    override fun invoke(stack: List<ScreenConfig>): List<ScreenConfig> = stack.dropLast(1) + item
}
