/*
 * Suspend lambda with one argument that finishes without suspending and always yields
 * Boolean.TRUE.
 */
package app.flow;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import results.ResultKt;

public final class BooleanTrueContinuation extends SuspendLambda implements Function1 {
    public BooleanTrueContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here. Otherwise the body completes at once with true.
        ResultKt.throwOnFailure($result);
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Continuation $completion) {
       return new BooleanTrueContinuation(1, $completion);
    }

    /**
     * Each invoke creates a new instance with the argument as its completion and runs its body
     * with Unit. It then returns true itself instead of the body's result.
     */
    @Override
    public final Object invoke(Object it) {
        ((BooleanTrueContinuation)
                create((Continuation) it)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }
}
