package app.ui.button

import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.H1_2
import theme.ButtonColors
import theme.ButtonLocals
import theme.ThemeDetector

/** A button's emphasis: which of the theme's button colours it takes. */
enum class ButtonStyle : H1_2 {
    PRIMARY, SECONDARY, TERTIARY;

    private fun slot(composer: Composer): ButtonColors.Slot {
        val colors = composer.consume(ButtonLocals.localButtonColors)
            ?: composer.consume(ButtonLocals.localButtonColorsFactory)
                .create(composer.consume(ThemeDetector.LocalCodeMode) ?: O3.f_2.F0(composer), composer)
        return when (this) {
            PRIMARY -> colors.primary
            SECONDARY -> colors.secondary
            TERTIARY -> colors.tertiary
        }
    }

    override fun containerColor(composer: Composer): Long = slot(composer).color.value

    override fun contentColor(composer: Composer): Long = slot(composer).content.value
}
