package layouts

import androidx.compose.runtime.Composer

/** A slot that runs the content it was given, by kind. 10: the tooltip's anchor. */
class ContentSlot(val content: Any, val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (content as Function2<Any?, Any?, Any?>).invoke(composer as Composer, (changed as Int) and 0xe)
}
