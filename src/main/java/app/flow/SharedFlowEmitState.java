/*
 * Continuation that resumes SharedEmitter.emit: it saves the result it is resumed with, then calls
 * emit again with itself.
 */
package app.flow;

import continuations.ContinuationBase;
import coroutines.Continuation;
import sharing.SharedEmitter;

public final class SharedFlowEmitState
extends ContinuationBase {
    public int label;
    public Object result;
    public final SharedEmitter emitter;

    public SharedFlowEmitState(SharedEmitter sharedEmitter, Continuation continuation) {
        super(continuation);
        this.emitter = sharedEmitter;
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
