package app.ui.button

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.H1_2
import theme.ButtonColors
import theme.ButtonLocals
import theme.ThemeDetector

/**
 * A button's emphasis: which of the theme's button colours it takes (the container for l, the content for x). The
 * theme's colours come from the screen, or from the factory for the theme mode.
 */
class ButtonStyle private constructor(private val pick: (ButtonColors) -> ButtonColors.Slot) : H1_2(0, 0, 0, 0) {
    private fun slot(composer: Composer): ButtonColors.Slot = pick(
        composer.consume(ButtonLocals.localButtonColors)
            ?: composer.consume(ButtonLocals.localButtonColorsFactory)
                .create(composer.consume(ThemeDetector.LocalCodeMode) ?: O3.f_2.F0(composer), composer),
    )

    override fun x(composer: Composer): Long = slot(composer).content.value

    override fun t(composer: Composer): Long = slot(composer).color.value

    override fun l(enabled: Boolean, composer: Composer, changed: Int): Long = slot(composer).color.value

    companion object {
        @JvmField val PRIMARY = ButtonStyle { it.primary }
        @JvmField val SECONDARY = ButtonStyle { it.secondary }
        @JvmField val TERTIARY = ButtonStyle { it.tertiary }
    }
}
