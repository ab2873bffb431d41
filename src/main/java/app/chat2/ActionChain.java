/*
 * Bundles a zero-argument action with a MutableState flag, choosing by kind whether to clear the
 * flag after the action, clear it before, or set it before. Kinds 0 to 4 run the action first and
 * then write false, 5 writes false first, and any other kind writes true first. The same action
 * and state are used on every call, so one instance can be invoked repeatedly.
 */
package app.chat2;

import app.livedata.ComposeUtils;

import androidx.compose.runtime.MutableState;

import of.a_2;

import Ye.J_2;

public final class ActionChain implements a_2 {
    public final int kind;
    public final a_2 action;
    public final MutableState state;
    public ActionChain(a_2 action, MutableState state, int kind) {
        this.kind = kind;
        this.action = action;
        this.state = state;
    }
    @Override
    public final Object invoke() {
        // Kinds 0 to 2 clear the flag through ComposeUtils.setBooleanState, while kinds 3 and 4
        // write Boolean.FALSE directly with setValue.
        switch (this.kind) {
            case 0:
                action.invoke();
                ComposeUtils.setBooleanState(state, false);
                return J_2.a;
            case 1:
                action.invoke();
                ComposeUtils.setBooleanState(state, false);
                return J_2.a;
            case 2:
                action.invoke();
                ComposeUtils.setBooleanState(state, false);
                return J_2.a;
            case 3:
                action.invoke();
                state.setValue(Boolean.FALSE);
                return J_2.a;
            case 4:
                action.invoke();
                state.setValue(Boolean.FALSE);
                return J_2.a;
            // Here the flag is cleared before the action runs, so the action already sees false if
            // it reads the state.
            case 5:
                state.setValue(Boolean.FALSE);
                action.invoke();
                return J_2.a;
            // Any kind outside 0 to 5 lands here and sets the flag to true before the action runs,
            // the only path that writes true.
            default:
                state.setValue(Boolean.TRUE);
                action.invoke();
                return J_2.a;
        }
    }
}
