package eventrefs

/** The bound reference to a screen's event handler: ImageFeedComponent::onEvent (kind 12) or ProfileComponent::sendEvent (8). */
class EventReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, val kind: Int) :
    reflection.FunctionReference(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? = when (kind) {
        8 -> (receiver as userprofile.ProfileEvents).sendEvent(event as app.profile.ProfileEvent)
        else -> (receiver as app.effects.ImageFeedComponent).onEvent(event as app.imagefeed.ImageFeedEvent)
    }
}
