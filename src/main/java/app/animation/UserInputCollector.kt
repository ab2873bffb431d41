package app.animation

// Coroutine body that runs the given block on the receiver at user-input priority.
fun B2.t1_2.collectUserInput(listener: B2.y0_2): suspend Jf.A_2.() -> Unit = {
    this@collectUserInput.f(x2.o0_2.UserInput, listener)
}
