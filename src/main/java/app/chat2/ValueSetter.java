package app.chat2;

import Ba.b_2;

import kotlinx.coroutines.CoroutineScope;

import Ye.J_2;

import kotlin.coroutines.Continuation;

import ef.a_2;

import ff.i_2;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

/**
 * Suspend block that writes a captured boolean into a MutableState, with create and invoke giving
 * each run a fresh copy of the same state and value.
 */
public final class ValueSetter extends i_2 implements Function2 {
    public final MutableState state;
    public final boolean value;

    public ValueSetter(Continuation continuation, MutableState mutableState, boolean value) {
        super(2, continuation);
        this.state = mutableState;
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // The input object is ignored, and the new instance captures only the given continuation
        // and this instance's state and value.
        return new ValueSetter(continuation, this.state, this.value);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The new block's invokeSuspend is called directly with J_2.a, and J_2.a is returned
        // whatever that call returns.
        ValueSetter valueSetter = (ValueSetter) create((CoroutineScope) scope, (Continuation) completion);
        J_2 unit = J_2.a;
        valueSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        // b_2.w is called with the incoming result before the state is written.
        b_2.w(result);
        Boolean bool = this.value ? Boolean.TRUE : Boolean.FALSE;
        this.state.setValue(bool);
        return J_2.a;
    }
}
