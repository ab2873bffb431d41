package detaillambda

/** The detail sheet's event handler (kind 9): its events go to the feed's [onEvent]; [detail] is the post they are about. */
class DetailEventHandler(val kind: Int, private val onEvent: Function1<Any?, Any?>, val detail: imagestate.ImageDetail) : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? = onEvent(event)
}
