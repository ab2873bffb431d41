package invokers

/** A callback that takes nothing. */
interface InvokeFunction0<out R> : () -> R
