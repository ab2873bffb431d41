// Stand-in for the Compose runtime's Updater.set, DisposableEffect, CompositionLocalProvider and updateChangedFlags
// under a decompiled name.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidedValue
import composable.compose
import composable.content

object ComposerUpdater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = composable.ComposeInternals.updateChangedFlags(flags)

    /** [updateChangedFlags] under the name app/ui/screens/ComposeWrapper calls. */
    @JvmStatic
    fun changedFlags(flags: Int): Int = updateChangedFlags(flags)

    /** Hands [value] to the node being emitted through [setter] when it is new or differs from the remembered one. */
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, setter)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Any, composer: Composer) = compose(composer) {
        DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)
    }

    @JvmStatic
    fun provide(value: ProvidedValue<*>, block: Any, composer: Composer, changed: Int) = compose(composer) {
        CompositionLocalProvider(value, content = content(block))
    }
}
