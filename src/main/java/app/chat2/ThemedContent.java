/*
 * Adapts eight captured values to a two-argument function that a Composer calls, forwarding them
 * to ConversationUiKt.BackdropContent with flags passed through k3.A_2.C. The changed argument is
 * only type-checked as an Integer.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.grok.ui.ConversationUiKt;
import app.di.GateAction;
import app.di.GateActionContinuePressed;
import app.di.GateActionPermissionRequest;
import app.schedule.ScheduleState;

import kotlin.jvm.functions.Function2;

import Ye.J_2;

public final class ThemedContent implements Function2 {
    public final ScheduleState scope;
    public final GateActionContinuePressed sheetState;
    /**
     * Declared as Object, but the constructor fills it only from a GateAction parameter, so the
     * cast in invoke always succeeds.
     */
    public final Object callback;
    public final GateActionPermissionRequest options;
    public final Modifier modifier;
    public final boolean isOpen;
    public final boolean isCancellable;
    public final int flags;
    public ThemedContent(ScheduleState scope, GateActionContinuePressed sheetState, GateAction gateAction, GateActionPermissionRequest options, Modifier modifier, boolean isOpen, boolean isCancellable, int flags) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.callback = gateAction;
        this.options = options;
        this.modifier = modifier;
        this.isOpen = isOpen;
        this.isCancellable = isCancellable;
        this.flags = flags;
    }
    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        // Bit 1 is set on the stored flags before they go through k3.A_2.C.
        int updatedFlags = k3.A_2.C(this.flags | 1);
        ScheduleState scheduleState = this.scope;
        Object callbackValue = callback;
        GateActionPermissionRequest options = this.options;
        boolean open = this.isOpen;
        boolean cancellable = this.isCancellable;
        // The arguments keep constructor order: scope, sheet state, GateAction, options, modifier,
        // open and cancellable flags, then composer and flags.
        ConversationUiKt.BackdropContent(scheduleState, this.sheetState, (GateAction) callbackValue, options, this.modifier, open, cancellable, composer, updatedFlags);
        return J_2.a;
    }
}
