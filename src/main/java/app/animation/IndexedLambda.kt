package app.animation

/** A message's click handler (kind 9): hands [message] to [callback], whatever the click gives. */
class IndexedLambda(private val kind: Int, private val callback: Function1<Any?, Any?>, private val message: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = callback(message)
}
