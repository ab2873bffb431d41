// Stand-in for the Intercom SDK's ConversationReducer, whose `a` the theme's value factory hands
// out for its last branch. The support SDK is not rebuilt: it yields no value.
package io.intercom.android.sdk.m5.conversation.reducers

object ConversationReducer {
    fun a(): Any? = Unit
}
