/*
 * A fixed ButtonSize with the same spacing groups and number 24 as the XLarge size but a d_2.a
 * result from 56 and 56. Its getColor resolves a ButtonColors through the composer and returns the
 * tertiary color value. When no CodeMode is provided, it picks the mode itself instead of calling
 * f_2.F0: STANDARD or LIGHTS_OUT, from a flag read through the composer and a remembered boolean.
 */
package app.ui.button;

import F2.H0_2;

import X3.U0_2;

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

import util.HashUtils;

public final class XXLargeButtonSize extends ButtonSize {
    public final boolean fillMaxWidth;

    public XXLargeButtonSize() {
        super(
            new H0_2(ButtonTokens.spacingXLarge, ButtonTokens.spacingLarge, ButtonTokens.spacingXLarge, ButtonTokens.spacingLarge),
            new H0_2(ButtonTokens.spacingLarge, ButtonTokens.spacingLarge, ButtonTokens.spacingLarge, ButtonTokens.spacingLarge),
            24,
            d_2.a(56, 56, Modifier.Companion));
        this.fillMaxWidth = false;
    }

    @Override  // app.ui.button.ButtonSize
    public boolean getFillMaxWidth() {
        return this.fillMaxWidth;
    }

    @Override  // app.ui.button.ButtonSize
    public long getColor(Composer composer) {
        CodeMode codeMode;
        t_2 composerImpl = (t_2) composer;
        composerImpl.W(686373218);
        // The mode logic below runs only when this lookup gives null; a provided ButtonColors
        // skips it entirely.
        ButtonColors defaultButtonColors = (ButtonColors) composerImpl.j(ButtonLocals.localButtonColors);
        if(defaultButtonColors == null) {
            ButtonColorsFactory localButtonColorsFactory = (ButtonColorsFactory) composerImpl.j(ButtonLocals.localButtonColorsFactory);
            codeMode = (CodeMode) composerImpl.j(ThemeDetector.localCodeMode);
            // No mode provided: STANDARD in inspection mode, otherwise decided by the flag read below
            if(codeMode == null) {
                // W and p(false) bracket the read of U0_2.a; the value read from U0_2.a is treated
                // as a Boolean.
                composerImpl.W(1295570122);
                boolean booleanValue = ((Boolean)composerImpl.j(U0_2.a)).booleanValue();
                composerImpl.p(false);

                if(!booleanValue) {
                    // A true result picks LIGHTS_OUT and false picks STANDARD. It is only reached
                    // when U0_2.a reads false.
                    if(HashUtils.rememberBoolean(composerImpl, 1295571704, composerImpl, false)) {
                        codeMode = CodeMode.LIGHTS_OUT;
                    }
                    else {
                        codeMode = CodeMode.STANDARD;
                    }
                }
                else {
                    codeMode = CodeMode.STANDARD;
                }
            }

            defaultButtonColors = localButtonColorsFactory.create(codeMode, composerImpl);
        }

        // This is the only size shown that reads tertiary.
        long v = defaultButtonColors.tertiary.color.value;
        composerImpl.p(false);
        return v;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof XXLargeButtonSize)) {
            return false;
        }
        // fillMaxWidth is false in every instance, so all XXLargeButtonSize objects compare equal.
        return this.fillMaxWidth == ((XXLargeButtonSize)other).fillMaxWidth;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.fillMaxWidth);
    }

    @Override
    public String toString() {
        return "XXLarge(fillMaxWidth=" + this.fillMaxWidth + ')';
    }
}
