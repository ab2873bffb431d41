package app.chat2;

import app.di.GateAction;
import app.di.GateActionRetry;

import of.a_2;

import Ye.J_2;

/**
 * Gives a target either a retry event or the target itself as a zero-argument action. Kind 0 casts
 * the target to GateAction and sends GateActionRetry, and every other kind returns the target
 * unchanged without any cast.
 */
public final class ValueAction implements a_2 {
    public final int kind;
    public final Object target;
    public ValueAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                GateActionRetry value = GateActionRetry.INSTANCE;
                ((GateAction) this.target).onEvent(value);
                return J_2.a;
            default:
                return target;
        }
    }
}
