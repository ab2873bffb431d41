package app.chat2;

import Ba.b_2;

import Jf.A_2;

import Ye.J_2;

import df.c_2;

import ef.a_2;

import ff.i_2;

import k3.i0_2;

import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes the captured boolean into state. invoke builds a fresh copy and runs
 * invokeSuspend directly, so the write has happened before invoke returns.
 */
public final class ValueSetter extends i_2 implements Function2 {
    public final i0_2 state;
    public final boolean value;

    public ValueSetter(c_2 continuation, i0_2 mutableState, boolean value) {
        super(2, continuation);
        this.state = mutableState;
        this.value = value;
    }

    @Override
    public final c_2 create(Object input, c_2 continuation) {
        return new ValueSetter(continuation, this.state, this.value);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ValueSetter valueSetter = (ValueSetter) create((A_2) scope, (c_2) completion);
        J_2 unit = J_2.a;
        valueSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.w(result);
        Boolean bool = this.value ? Boolean.TRUE : Boolean.FALSE;
        this.state.setValue(bool);
        return J_2.a;
    }
}
