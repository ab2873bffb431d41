package app.ui.components

import androidx.compose.runtime.Composer

/** The trailing slot's empty content: it emits nothing and only honours a skip request. */
object TimelineKey : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        if (((changed as Int) and 3) == 2 && c.skipping) c.skipToGroupEnd()
        return Unit
    }
}
