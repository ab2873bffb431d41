package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

/** Closes the restart group opened on [composer], to be recomposed by [restart] (a merged restart lambda). */
@Suppress("UNCHECKED_CAST")
internal fun endRestart(composer: Composer, restart: Function2<*, *, *>) {
    composer.endRestartGroup()?.updateScope { c, changed -> (restart as Function2<Any?, Any?, Any?>).invoke(c, changed) }
}

@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T

/** Draws [content], a composable lambda (real or decompiled) without parameters. */
@Composable
internal fun DrawContent(content: Any) {
    erased<Function2<Composer, Int, Any?>>(content).invoke(currentComposer, 0)
}

/** Draws [content], a composable lambda (real or decompiled) taking [argument] (a scope or a value). */
@Composable
internal fun DrawContent(content: Any, argument: Any?) {
    erased<Function3<Any?, Composer, Int, Any?>>(content).invoke(argument, currentComposer, 0)
}
