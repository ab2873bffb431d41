/*
 * A fixed ButtonSize whose constructor supplies two four-value H0_2 groups, the number 18 and a
 * d_2.a result built from 32 and 32. Its getColor picks the primary color out of a ButtonColors
 * resolved through the composer.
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

public final class SmallButtonSize extends ButtonSize {
    public final boolean fillMaxWidth;

    public SmallButtonSize() {
        // The first group alternates spacingLarge and spacingSmall, and the second uses 6 for all
        // four values.
        super(
            new H0_2(ButtonTokens.spacingLarge, ButtonTokens.spacingSmall, ButtonTokens.spacingLarge, ButtonTokens.spacingSmall),
            new H0_2((float)6, (float)6, (float)6, (float)6),
            18,
            d_2.a(32, 32, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override  // app.ui.button.ButtonSize
    public boolean getFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override  // app.ui.button.ButtonSize
    public long getColor(Composer composer) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.W(-1045884306);
        // A provided ButtonColors wins. Only when this lookup gives null is one built from the
        // provided factory, using the provided CodeMode or, if that is null too, the result of
        // f_2.F0.
        ButtonColors defaultButtonColors = (ButtonColors) composerImpl.j(ButtonLocals.localButtonColors);
        if(defaultButtonColors == null) {
            ButtonColorsFactory factory = (ButtonColorsFactory) composerImpl.j(ButtonLocals.localButtonColorsFactory);
            CodeMode codeMode = (CodeMode) composerImpl.j(ThemeDetector.localCodeMode);
            defaultButtonColors = factory.create(codeMode == null ? f_2.F0(composerImpl) : codeMode, composerImpl);
        }

        long v = defaultButtonColors.primary.color.value;
        composerImpl.p(false);
        return v;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof SmallButtonSize)) {
            return false;
        }
        // The only constructor sets fillMaxWidth to false, so this returns true for any two
        // SmallButtonSize instances and false against other ButtonSize subclasses.
        return this.fillMaxWidth == ((SmallButtonSize)other).fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public String toString() {
        return "Small(fillMaxWidth=" + this.fillMaxWidth + ')';
    }
}
