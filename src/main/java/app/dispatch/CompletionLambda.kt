package app.dispatch

/** A navigation's completion callback that has nothing to do. */
class CompletionLambda : (List<ScreenConfig>, List<ScreenConfig>) -> Unit {
    override fun invoke(newStack: List<ScreenConfig>, oldStack: List<ScreenConfig>) {}
}
