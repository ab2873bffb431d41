/*
 * Provides six shared composable bodies in one class, selected by disp. Bodies 0, 2 and 3 only
 * perform the skip check and emit nothing; body 1 calls N1_2.a unless skipping; bodies 4 and 5
 * return a ColorValue read from composition locals inside a replace group. Callers reach them
 * through the static constants, and CachedLambdas wraps four of them.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import app.chat.ui.AbstractComposeDecoder;

import appstate.CodeMode;
import appstate.ThemeDetector;

import base.Unit;

import com.google.android.gms.internal.measurement.N1_2;

import design.ColorTokens;
import design.LocalColorTokens;

import graphics.ColorValue;

import kotlin.jvm.functions.Function2;

import runtime.ComposerImpl;

import theme.ColorScheme;
import theme.ColorSchemeLocals;
import theme.ColorSchemeProvider;

public final class ScreenLambda implements Function2 {
    public static final ScreenLambda TITLE = new ScreenLambda(0);
    public static final ScreenLambda LABEL = new ScreenLambda(1);
    public static final ScreenLambda ICON = new ScreenLambda(2);
    public static final ScreenLambda BODY = new ScreenLambda(3);
    /**
     * PRIMARY_COLOR and TOKEN_COLOR return colors rather than Unit, so callers must cast their
     * result to ColorValue.
     */
    public static final ScreenLambda PRIMARY_COLOR = new ScreenLambda(4);
    public static final ScreenLambda TOKEN_COLOR = new ScreenLambda(5);
    /**
     * Branch selector; the constructor is public, so values outside 0 to 5 are possible, and all
     * of them land in the default branch.
     */
    public final int disp;

    public ScreenLambda(int disp) {
        this.disp = disp;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (disp) {
            case 0:
                {
                    Composer comp = (Composer) composer;
                    // Skips to the group end when the low two bits equal 2 and the composer is
                    // skipping; in every other case it returns without emitting.
                    if ((((Number) changed).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) comp;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer comp = (Composer) composer;
                    ComposerImpl impl;
                    // Flag 2 with skipping on skips; flag 0, or flag 2 while not skipping, reaches
                    // the N1_2.a call with 0.
                    if ((((Number) changed).intValue() & 3) == 2 && (impl = (ComposerImpl) comp).getSkipping()) {
                        impl.skipToGroupEnd();
                    } else {
                        N1_2.a(comp, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer comp = (Composer) composer;
                    // Same skip-only body as case 0.
                    if ((((Number) changed).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) comp;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer comp = (Composer) composer;
                    if ((((Number) changed).intValue() & 3) == 2) {
                        ComposerImpl impl = (ComposerImpl) comp;
                        if (impl.getSkipping()) {
                            impl.skipToGroupEnd();
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer comp = (Composer) composer;
                    ((Number) changed).intValue();
                    ComposerImpl impl = (ComposerImpl) comp;
                    // The group must be closed before returning, so the primary color is read into
                    // a local first and end runs before the ColorValue is built.
                    impl.startReplaceGroup(-1224517163);
                    ColorScheme scheme = (ColorScheme) impl.consume(ColorSchemeLocals.scheme);
                    // A scheme provided through ColorSchemeLocals.scheme wins. Only when none is
                    // provided is one built, and that path needs a non-null provider. The mode
                    // comes from ThemeDetector.modeKey, or from themeModeFromSystem when no mode is
                    // provided.
                    if (scheme == null) {
                        ColorSchemeProvider provider = (ColorSchemeProvider) impl.consume(ColorSchemeLocals.provider);
                        CodeMode mode = (CodeMode) impl.consume(ThemeDetector.modeKey);
                        scheme = provider.create(mode == null ? AbstractComposeDecoder.themeModeFromSystem(impl) : mode, impl);
                    }
                    long primary = scheme.primary;
                    impl.end(false);
                    return new ColorValue(primary);
                }
            default:
                {
                    Composer comp = (Composer) composer;
                    ((Number) changed).intValue();
                    ComposerImpl impl = (ComposerImpl) comp;
                    // The ColorTokens provided through LocalColorTokens.key must be non-null,
                    // since its color field is read directly before the group is closed.
                    impl.startReplaceGroup(-930939639);
                    long textColor = ((ColorTokens) impl.consume(LocalColorTokens.key)).color;
                    impl.end(false);
                    return new ColorValue(textColor);
                }
        }
    }
}
