// Stand-in for Kotlin's ContinuationImpl (the base of a suspend function's saved state) under an invented name.
package continuations;

public abstract class ContinuationBase extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements coroutines.Continuation {
    public ContinuationBase(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
