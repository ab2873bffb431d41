package app.conversation

import app.callbacksets.ConversationLoaderCallbacks
import app.ui.support.ComponentContext
import conversation.ConversationId
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow

/** Loads a conversation for its screen (ScreenBinding case 0): the conversation's id and the messages loaded so far. */
class ConversationLoader(componentContext: ComponentContext, val callbacks: ConversationLoaderCallbacks, vararg val parts: Any?) :
    ComponentContext by componentContext {
    val state = MutableStateFlow(State(null, emptyList()))

    data class State(val conversationId: ConversationId?, val messages: List<Any>)

    class Providers(
        val conversationStoreProvider: Provider<*>,
        val featureFlagsProvider: Provider<*>,
        val contextProvider: Provider<*>,
        val mediaResolverProvider: Provider<*>,
    )
}
