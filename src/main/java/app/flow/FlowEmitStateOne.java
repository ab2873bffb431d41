/*
 * Continuation that resumes FlowEmitter.emit: it stores the result it is given, then passes itself
 * back into emit.
 */
package app.flow;

import continuations.ContinuationBase;
import coroutines.Continuation;
import emitters.FlowEmitter;

public final class FlowEmitStateOne
extends ContinuationBase {
    public int label;
    public Object result;
    public final FlowEmitter emitter;

    public FlowEmitStateOne(FlowEmitter flowEmitter, Continuation continuation) {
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
