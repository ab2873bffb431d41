/*
 * Adapts a set of captured arguments to a two-argument function that a Composer calls, forwarding
 * them to one of two row renderers. The first constructor sets kind 0, which renders
 * ComposeUtils.BlurredSettingsRow, and the second sets kind 1, which renders
 * ComposeUiHelpers.renderHeaderSection. The two constructors take the same values in a different
 * parameter order, so callers must match the order of the one they use.
 */
package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.livedata.ComposeUtils;
import app.schedule.ScheduleState;
import app.ui.compose2.ComposeUiHelpers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import of.a_2;

import Ye.J_2;

public final class ComposeCall implements Function2 {
    public final int kind;
    public final ScheduleState scope;
    public final Modifier modifier;
    public final boolean enabled;
    public final a_2 onClick;
    public final a_2 onLongClick;
    public final a_2 onDismiss;
    public final int flags;
    public ComposeCall(ScheduleState scope, Modifier modifier, boolean enabled, a_2 onClick, a_2 onLongClick, a_2 onDismiss, int flags) {
        this.kind = 0;
        this.scope = scope;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }
    public ComposeCall(ScheduleState scope, a_2 onClick, boolean enabled, a_2 onLongClick, a_2 onDismiss, Modifier modifier, int flags) {
        this.kind = 1;
        this.scope = scope;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
    }
    /**
     * The second argument is cast to Integer only to check its type, and a non-Integer value
     * throws ClassCastException; its value is not read further.
     */
    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // The stored flags with bit 1 set are passed through k3.A_2.C, and the result
                // becomes the first argument of the renderer.
                int updatedFlags = k3.A_2.C(this.flags | 1);
                a_2 onLongClick = this.onLongClick;
                a_2 onDismiss = this.onDismiss;
                // The three a_2 callbacks are cast to Function0 here, so this kind needs callers
                // to pass Function0 instances or the call throws ClassCastException.
                ComposeUtils.BlurredSettingsRow(updatedFlags, composer, this.modifier, this.scope, (Function0) this.onClick, (Function0) onLongClick, (Function0) onDismiss, this.enabled);
                return J_2.a;
            }
            // Every kind other than 0 comes here, and unlike kind 0 the callbacks are passed on
            // without a Function0 cast.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                int updatedFlags = k3.A_2.C(this.flags | 1);
                ScheduleState scheduleState = this.scope;
                a_2 onDismiss = this.onDismiss;
                ComposeUiHelpers.renderHeaderSection(updatedFlags, composer, this.modifier, scheduleState, this.onClick, this.onLongClick, onDismiss, this.enabled);
                return J_2.a;
            }
        }
    }
}
