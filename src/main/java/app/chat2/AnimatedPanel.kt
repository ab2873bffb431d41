/*
 * Draws a full-size animated mesh-gradient backdrop whose opacity depends on the theme mode and
 * the platform level. invoke reads the theme mode and turns it into a strength. It remembers three
 * animated colour stops, each seeded from a random palette entry, and places their current colours
 * in the lower-right cells of a 3x3 mesh; every other cell uses the default colour. The mesh is
 * drawn on a layered modifier with scaled alpha and shown in a box.
 */
package app.chat2

import android.os.Build
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import animation.AnimatedColors
import animation.VisibilityScope
import geometry.OffsetValueBox
import gradient.ColorStop
import graphics.ColorValue
import header.ChatHeader
import layout.Boxes
import app.ui.components.ColorPalettes
import runtime.LayerModifiers
import support.Extensions
import ui.ThemeDetector
import unnamed.GradientMesh

object AnimatedPanel : Function3<VisibilityScope, Composer, Int, Unit> {

    @OptIn(InternalComposeApi::class)
    override fun invoke(scope: VisibilityScope, composer: Composer, changed: Int) {
        val themeMode = composer.consume(ThemeDetector.localThemeMode)
        // When the composition local gives null, the mode comes from ChatHeader.resolveThemeMode.
        // Ordinal 0 maps to 0.5, 1 to 0.2 and 2 to 1.0; any other ordinal throws.
        val strength = when ((themeMode ?: ChatHeader.resolveThemeMode(composer)).ordinal) {
            0 -> 0.5f
            1 -> 0.2f
            2 -> 1.0f
            else -> throw NoWhenBranchMatchedException()
        }
        // Older platforms get a weaker overlay
        val platformFactor = if (Build.VERSION.SDK_INT >= 31) 1.0f else 0.4f

        // Three animated colours, each picked at random from the palette and remembered per palette
        val firstPalette = ColorPalettes.lightPalette()
        // Each replace group remembers one stop and keys it on the palette. A new stop with a
        // fresh random colour is created only when the palette compares as changed or nothing is
        // remembered yet, so a colour lasts across recompositions while the palette stays equal.
        composer.startReplaceGroup(5004770)
        val firstChanged = composer.changed(firstPalette)
        var firstRemembered = composer.rememberedValue()
        if (firstChanged || firstRemembered === Composer.Empty) {
            firstRemembered = AnimatedColors.create((ColorPalettes.lightPalette().random() as ColorValue).value)
            composer.updateRememberedValue(firstRemembered)
        }
        // The remembered value is cast to ColorStop, so AnimatedColors.create must return one.
        val first = firstRemembered as ColorStop
        composer.endReplaceGroup()

        val secondPalette = ColorPalettes.lightPalette()
        // All three groups share the same key and are matched by position, so adding or removing a
        // group before these shifts which stop each one gets back.
        composer.startReplaceGroup(5004770)
        val secondChanged = composer.changed(secondPalette)
        var secondRemembered = composer.rememberedValue()
        if (secondChanged || secondRemembered === Composer.Empty) {
            secondRemembered = AnimatedColors.create((ColorPalettes.lightPalette().random() as ColorValue).value)
            composer.updateRememberedValue(secondRemembered)
        }
        val second = secondRemembered as ColorStop
        composer.endReplaceGroup()

        val thirdPalette = ColorPalettes.lightPalette()
        composer.startReplaceGroup(5004770)
        val thirdChanged = composer.changed(thirdPalette)
        var thirdRemembered = composer.rememberedValue()
        if (thirdChanged || thirdRemembered === Composer.Empty) {
            thirdRemembered = AnimatedColors.create((ColorPalettes.lightPalette().random() as ColorValue).value)
            composer.updateRememberedValue(thirdRemembered)
        }
        val third = thirdRemembered as ColorStop
        composer.endReplaceGroup()

        val fullModifier = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
        // Alpha is platformFactor times strength: ordinal 1 below API 31 gives 0.4 × 0.2 = 0.08,
        // and ordinal 2 on API 31 or later gives 1.0.
        val panelModifier = Extensions.withAlpha(LayerModifiers.layer(fullModifier, 24, null), platformFactor * strength)

        // 3x3 mesh of offset-to-colour stops; offsets pack x into the high and y into the low 32 bits
        val topRow = listOf(
            OffsetValueBox((0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)) to ColorValue.Default,
            OffsetValueBox((0.5f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)) to ColorValue.Default,
            OffsetValueBox((1.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)) to ColorValue.Default
        )
        // Middle row, y = 0.5: the left cell is the default colour, the centre gets the first stop
        // and the right gets the second. For example, x = 1.0 puts the raw bits of 1.0f in the
        // upper half, ORed with the bits of 0.5f.
        val middleRow = listOf(
            OffsetValueBox((0.0f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)) to ColorValue.Default,
            OffsetValueBox((0.5f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)) to first.current(),
            OffsetValueBox((1.0f.toRawBits().toLong() shl 32) or (0.5f.toRawBits().toLong() and 0xffffffffL)) to second.current()
        )
        // Bottom row, y = 1.0: the second stop appears again at the bottom centre, and the third
        // stop is used only at the bottom-right corner.
        val bottomRow = listOf(
            OffsetValueBox((0.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)) to ColorValue.Default,
            OffsetValueBox((0.5f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)) to second.current(),
            OffsetValueBox((1.0f.toRawBits().toLong() shl 32) or (1.0f.toRawBits().toLong() and 0xffffffffL)) to third.current()
        )
        // Rows are passed top to bottom, and each row is ordered left to right.
        Boxes.box(GradientMesh.meshGradient(panelModifier, listOf(topRow, middleRow, bottomRow), composer), composer, 0)
    }
}
