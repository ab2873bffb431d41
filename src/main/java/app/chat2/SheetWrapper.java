/*
 * Adapts six captured values to a two-argument function that a Composer calls, forwarding them to
 * ConversationUiKt.ToggleContent in constructor order. The changed argument is only type-checked
 * as an Integer, and the stored flags with bit 1 set are passed through k3.A_2.C before the call.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.grok.ui.ConversationUiKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import Ye.J_2;

public final class SheetWrapper implements Function2 {
    public final boolean isVisible;
    public final Function1 onChange;
    public final Modifier modifier;
    public final boolean isEnabled;
    public final boolean isReadOnly;
    public final int flags;
    public SheetWrapper(boolean isVisible, Function1 onChange, Modifier modifier, boolean isEnabled, boolean isReadOnly, int flags) {
        this.isVisible = isVisible;
        this.onChange = onChange;
        this.modifier = modifier;
        this.isEnabled = isEnabled;
        this.isReadOnly = isReadOnly;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object obj, Object changed) {
        // Both casts throw ClassCastException if the caller supplies something other than a
        // Composer and an Integer.
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        int updatedFlags = k3.A_2.C(this.flags | 1);
        boolean enabled = this.isEnabled;
        boolean readOnly = this.isReadOnly;
        ConversationUiKt.ToggleContent(this.isVisible, this.onChange, this.modifier, enabled, readOnly, composer, updatedFlags);
        return J_2.a;
    }
}
