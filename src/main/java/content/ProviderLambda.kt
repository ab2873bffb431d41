/*
 * Wraps a two-argument composable and runs it, or skips it when nothing changed.
 */
package content

import runtime.ComposerImpl

/** Provider content: case 1 runs the content it wraps. */
class ProviderLambda(val content: Any, val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as ComposerImpl
        // Low bits equal to 2 mean no input changed; only then, and if the composer can skip, is
        // the group skipped.
        if (((changed as Int) and 3) == 2 && c.isSkipping()) c.skipToGroupEnd()
        else (content as Function2<Any?, Any?, Any?>).invoke(c, 0)
        return Unit
    }
}
