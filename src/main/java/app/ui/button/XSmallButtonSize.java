/*
 * A fixed ButtonSize, the smallest of those shown, built from spacingMedium and spacingXSmall
 * groups, the number 16 and a d_2.a result from 24 and 24. Its getColor returns the primary color
 * value of a ButtonColors resolved through the composer.
 */
package app.ui.button;

import F2.H0_2;

import O3.f_2;

import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import k3.t_2;

import theme.ButtonColors;
import theme.ButtonColorsFactory;
import theme.ButtonLocals;
import theme.ButtonTokens;
import theme.CodeMode;
import theme.ThemeDetector;
import static theme.ButtonTokens.*;

public final class XSmallButtonSize extends ButtonSize {
    public final boolean fillMaxWidth;

    public XSmallButtonSize() {
        // The first group alternates spacingMedium and spacingXSmall, and the second repeats
        // spacingXSmall four times.
        super(new H0_2(spacingMedium, spacingXSmall, spacingMedium, spacingXSmall),
            new H0_2(spacingXSmall, spacingXSmall, spacingXSmall, spacingXSmall),
            16,
            d_2.a(24, 24, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override  // app.ui.button.ButtonSize
    public boolean getFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override  // app.ui.button.ButtonSize
    public long getColor(Composer composer) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.W(-1100319956);
        // A provided ButtonColors is used directly. Otherwise the factory builds one from the
        // provided CodeMode, or from the result of f_2.F0 when no mode is provided.
        ButtonColors defaultButtonColors = (ButtonColors) composerImpl.j(ButtonLocals.localButtonColors);
        if(defaultButtonColors == null) {
            ButtonColorsFactory factory = (ButtonColorsFactory) composerImpl.j(ButtonLocals.localButtonColorsFactory);
            CodeMode codeMode = (CodeMode) composerImpl.j(ThemeDetector.localCodeMode);
            defaultButtonColors = factory.create(codeMode == null ? f_2.F0(composerImpl) : codeMode, composerImpl);
        }

        // Reads the same primary slot as SmallButtonSize, so the two sizes share a color and
        // differ only in their constructor values.
        long v = defaultButtonColors.primary.color.value;
        composerImpl.p(false);
        return v;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof XSmallButtonSize)) {
            return false;
        }
        // With fillMaxWidth always false, every XSmallButtonSize instance equals every other one.
        return this.fillMaxWidth == ((XSmallButtonSize)other).fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public String toString() {
        return "XSmall(fillMaxWidth=" + this.fillMaxWidth + ')';
    }
}
