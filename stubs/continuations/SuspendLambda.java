// Stand-in for Kotlin's SuspendLambda (a suspend lambda's saved state) under an invented name; create takes and
// gives the invented Continuation type, as its Java subclasses override it. It extends ContinuationImpl, as
// SuspendLambda does, without SuspendLambda's FunctionBase, so that the subclasses can implement a raw Function.
package continuations;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements coroutines.Continuation {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }

    public abstract coroutines.Continuation create(coroutines.Continuation completion);
}
