package restarts

import androidx.compose.runtime.Composer
import app.size.AppUtils
import flows.EffectFlow

/** Kind 21: recomposes AppUtils.showEffectMessages with the effects it was drawn with. */
class EffectsRestart(private val effects: EffectFlow, private val changed: Int, val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = AppUtils.showEffectMessages(effects, composer, this.changed or 1)
}
