package frame

import runtime.ComposerImpl

/** A title slot: case 1 runs the title content it wraps. */
class TitleLambda(val kind: Int, val content: Any) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as ComposerImpl
        if (((changed as Int) and 3) == 2 && c.isSkipping()) c.skipToGroupEnd()
        else (content as Function2<Any?, Any?, Any?>).invoke(c, 0)
        return Unit
    }
}
