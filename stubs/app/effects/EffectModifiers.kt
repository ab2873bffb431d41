// Stand-in for Compose UI's alpha modifier under another invented name (see support/Extensions.kt).
package app.effects

import androidx.compose.ui.Modifier

object EffectModifiers {
    @JvmStatic
    fun withStrength(modifier: Modifier, strength: Float): Modifier = support.Extensions.withAlpha(modifier, strength)
}
