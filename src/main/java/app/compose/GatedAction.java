/*
 * Wraps a ClickAction with a boolean and a kind selector. Kind 0 runs the wrapped action only when
 * enabled is true and returns Unit. Any other kind passes both values to VoiceInputLayoutKt.g and
 * returns its result.
 */
package app.compose;

import kotlin.Unit;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;

import app.action.ClickAction;

public final class GatedAction implements ClickAction {
    public final ClickAction action;
    public final boolean enabled;
    public final int kind;

    public GatedAction(int i, ClickAction action, boolean enabled) {
        this.kind = i;
        this.enabled = enabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.enabled) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                return VoiceInputLayoutKt.g(this.enabled, this.action);
        }
    }
}
