// Stand-in for the window-corner modifier's shape step under an invented name: kind 1 applies the corner shape it is
// given to the modifier, as the holder applies its own.
package app.corners

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.support.WindowStateHolder
import graphics.Personality

class ModifierFactory(val kind: Int, private val holder: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(modifier: Any?, shape: Any?, composer: Any?, changed: Any?): Any? =
        WindowStateHolder.applyShape(holder as WindowStateHolder, modifier as Modifier, shape as Personality, composer as Composer)
}
