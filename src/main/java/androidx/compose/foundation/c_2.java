/*
 * Adds a FocusableElement only when enabled is true. In b, bit 1 of mask forces enabled to true
 * and the interaction source is always null.
 */
package androidx.compose.foundation;

import interaction.InteractionSource;

import androidx.compose.ui.Modifier;

public abstract class c_2 {
    public static final Modifier a(
            Modifier modifier, boolean enabled, InteractionSource interactionSource) {
        Modifier result;
        if (enabled) {
            result = modifier.then(new FocusableElement(interactionSource));
        } else {
            // When disabled, the receiver is combined with the empty Modifier.Companion, so no
            // element is added.
            result = modifier.then(Modifier.Companion);
        }

        return result;
    }

    public static Modifier b(
            Modifier modifier, boolean enabled, int mask) {
        if ((byte) (mask & 1) != 0) {
            enabled = true;
        }

        return a(modifier, enabled, null);
    }
}
