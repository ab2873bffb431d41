package anim

/** Slides the scroll button in from its full height below (kind 29). */
class EnterOffset(private val kind: Int) : (Int) -> Int {
    override fun invoke(height: Int) = height
}
