// Stand-in for kotlin's ContinuationImpl (the base of a suspend function's state machine) under an invented name.
package continuation;

import kotlin.coroutines.Continuation;

public abstract class BaseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BaseContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
