/*
 * Continuation that resumes FlowEmitter.emit: it stores the result it receives, then calls emit
 * again with itself as the continuation.
 */
package app.flow;

import continuations.ContinuationBase;
import coroutines.Continuation;
import emitters.FlowEmitter;

public final class FlowEmitStateFive
extends ContinuationBase {
    public int label;
    public Object result;
    public final FlowEmitter emitter;

    public FlowEmitStateFive(FlowEmitter flowEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = flowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Set the sign bit of the label before re-entering emit
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns goes back to the code that resumed this continuation.
        return this.emitter.emit(null, this);
    }
}
