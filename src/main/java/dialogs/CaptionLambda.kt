package dialogs

import runtime.ComposerImpl

/** A caption slot: case 2 runs the caption content it wraps. */
class CaptionLambda(val kind: Int, val content: Any) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as ComposerImpl
        if (((changed as Int) and 3) == 2 && c.isSkipping()) c.skipToGroupEnd()
        else (content as Function2<Any?, Any?, Any?>).invoke(c, 0)
        return Unit
    }
}
