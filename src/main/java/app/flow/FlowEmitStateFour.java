/*
 * Continuation that resumes FlowEmitter.emit: it saves the incoming result in a public field, then
 * calls emit again with itself.
 */
package app.flow;

import continuations.ContinuationBase;
import coroutines.Continuation;
import emitters.FlowEmitter;

public final class FlowEmitStateFour
extends ContinuationBase {
    public int label;
    public Object result;
    public final FlowEmitter emitter;

    public FlowEmitStateFour(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Set the sign bit of the label before re-entering emit
        this.label |= Integer.MIN_VALUE;
        // The return value of emit goes straight back to whoever resumed this object.
        return this.emitter.emit(null, this);
    }
}
