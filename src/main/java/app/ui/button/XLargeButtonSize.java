/*
 * A fixed ButtonSize built from spacingXLarge and spacingLarge groups, the number 24 and a d_2.a
 * result from 52 and 52. Its getColor resolves a ButtonColors through the composer and returns its
 * secondary color value.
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

public final class XLargeButtonSize extends ButtonSize {
    public final boolean fillMaxWidth;

    public XLargeButtonSize() {

        // The first group alternates spacingXLarge and spacingLarge, and the second uses
        // spacingLarge for all four values.
        super(new H0_2(spacingXLarge, spacingLarge, spacingXLarge, spacingLarge), new H0_2(spacingLarge, spacingLarge, spacingLarge, spacingLarge), 24, d_2.a(52, 52, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override  // app.ui.button.ButtonSize
    public boolean getFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override  // app.ui.button.ButtonSize
    public long getColor(Composer composer) {
        t_2 composerImpl = (t_2) composer;
        composerImpl.W(-1921088928);
        // If no ButtonColors is provided, one is created from the provided factory. The CodeMode
        // used is the provided one or, when that is null, the result of f_2.F0.
        ButtonColors defaultButtonColors = (ButtonColors) composerImpl.j(ButtonLocals.localButtonColors);
        if(defaultButtonColors == null) {
            ButtonColorsFactory factory = (ButtonColorsFactory) composerImpl.j(ButtonLocals.localButtonColorsFactory);
            CodeMode codeMode = (CodeMode) composerImpl.j(ThemeDetector.localCodeMode);
            defaultButtonColors = factory.create(codeMode == null ? f_2.F0(composerImpl) : codeMode, composerImpl);
        }

        // Unlike the Small and XSmall sizes, which read primary, this size reads secondary.
        long v = defaultButtonColors.secondary.color.value;
        composerImpl.p(false);
        return v;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof XLargeButtonSize)) {
            return false;
        }
        // fillMaxWidth is false in every instance, so any two XLargeButtonSize objects are equal
        // and share one hash code.
        return this.fillMaxWidth == ((XLargeButtonSize)other).fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public String toString() {
        return "XLarge(fillMaxWidth=" + this.fillMaxWidth + ')';
    }
}
