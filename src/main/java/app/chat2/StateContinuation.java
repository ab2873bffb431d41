/*
 * Continuation for a suspended call to DataRepository.load, keeping the items, keys, result and
 * label across suspension points. On resume it stores the result, changes the label and calls load
 * again with null and itself.
 */
package app.chat2;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public List items;
    public Object result;
    public Set keys;
    public int label;
    public final DataRepository repository;

    public StateContinuation(DataRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed before re-entering the suspended call.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation lets load read the stored result and label from the same
        // object it suspended with.
        return this.repository.load(null, this);
    }
}
