/*
 * Provides two fixed four-color lists built from ARGB long values, getters for them, and a
 * composable that derives an overlay color from the current conversation color scheme. The lists
 * are created once at class load and shared by every caller, while the overlay color is recomputed
 * on each call inside its own replace group.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;

import app.grok.ui.ConversationUiKt;

import graphics.ColorUtils;
import graphics.ColorValue;

import java.util.List;

import runtime.ComposerImpl;

import util.AnnotatedStringList;

public abstract class ColorPalettes {
    public static final List lightPalette = AnnotatedStringList.listOf(new ColorValue[] {
            new ColorValue(ColorUtils.fromArgb(4294930321L)),
            new ColorValue(ColorUtils.fromArgb(4294147432L)),
            new ColorValue(ColorUtils.fromArgb(4294955484L)),
            new ColorValue(ColorUtils.fromArgb(4294933365L))
    });

    public static final List darkPalette = AnnotatedStringList.listOf(new ColorValue[] {
            new ColorValue(ColorUtils.fromArgb(4288134390L)),
            new ColorValue(ColorUtils.fromArgb(4285427955L)),
            new ColorValue(ColorUtils.fromArgb(4284454902L)),
            new ColorValue(ColorUtils.fromArgb(4281776872L))
    });

    /** The palettes under the names their callers use: the light one is the primary, the dark one the secondary. */
    public static final List primaryColors = lightPalette;
    public static final List secondaryColors = darkPalette;

    public static final List lightPalette() {
        return lightPalette;
    }

    public static final List getDarkPalette() {
        return darkPalette;
    }

    /**
     * Reads currentColors twice between startReplaceGroup and end. The surface color with alpha
     * set to 0.65 and the primary color go to ColorUtils.compositeOver, and the packed long result
     * is returned only after the group is closed, which keeps start and end balanced.
     */
    public static final long getOverlayColor(Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(484951528);
        long overlayColor = ColorUtils.compositeOver(
                ColorValue.withAlpha(0.65f, ConversationUiKt.currentColors(impl).surface),
                ConversationUiKt.currentColors(impl).primary
        );
        impl.end(false);
        return overlayColor;
    }
}
