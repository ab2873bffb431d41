/*
 * Flow collector whose kind, fixed at construction, decides how each emitted value affects owner.
 * Kind 0 replaces owner.state through update, and kind 1 and every other kind call owner.reset.
 * Each branch first casts the value to its event type, so a non-null value of another type throws
 * ClassCastException. Every branch returns Unit without suspending.
 */
package app.flow;

import core.Unit;
import coroutines.Continuation;
import events.EventOne;
import events.EventThree;
import events.EventTwo;
import flows.FlowCollector;

public final class FlowEmitSwitch implements FlowCollector {
    public final int kind;
    public final FlowOwner owner;

    public FlowEmitSwitch(
            FlowOwner owner,
            int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object emit(
            Object object,
            Continuation completion) {
        Unit result;
        switch (this.kind) {
            case 0: {
                EventOne payload = (EventOne) object;
                // The new state is built only from fixed arguments, so the contents of the event
                // do not reach it.
                this.owner.state.update(
                        null,
                        new FlowPayload(63, null, null));
                result = Unit.INSTANCE;
                break;
            }
            case 1: {
                EventTwo event = (EventTwo) object;
                this.owner.reset();
                result = Unit.INSTANCE;
                break;
            }
            default: {
                EventThree event = (EventThree) object;
                this.owner.reset();
                result = Unit.INSTANCE;
                break;
            }
        }
        return result;
    }
}
