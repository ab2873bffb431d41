/*
 * Holds the static ColorScheme a, built once from the default slot key and an IndicationProvider,
 * and the method a, which attaches an indication to a modifier.
 */
package androidx.compose.foundation;

import app.chat.ComposeContentLambda;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import helpers.ComposeHelpers;

import androidx.compose.ui.Modifier;

import providers.IndicationProvider;

import runtime.ColorScheme;
import runtime.ComposerSlotKey;

import effects.IndicationInstance;

public abstract class d_2 {
    public static final ColorScheme a;

    static {
        IndicationProvider provider = new IndicationProvider(19);
        ComposerSlotKey slotKey = ComposerSlotKey.DEFAULT;
        a = new ColorScheme(slotKey, provider);
    }

    public static final Modifier a(
            Modifier modifier, MutableInteractionSource interactionSource,
            Indication indication) {
        Modifier result;
        // A null indication leaves the modifier unchanged. An IndicationInstance becomes a plain
        // IndicationModifierElement, and any other Indication is wrapped in a composed modifier
        // through ComposeContentLambda.
        if (indication == null) {
            result = modifier;
        } else if (indication instanceof IndicationInstance) {
            result = modifier.then(new IndicationModifierElement(interactionSource,
                    (IndicationInstance) indication));
        } else {
            result = ComposeHelpers.composed(
                    modifier,
                    new ComposeContentLambda(indication,
                            interactionSource));
        }

        return result;
    }
}
