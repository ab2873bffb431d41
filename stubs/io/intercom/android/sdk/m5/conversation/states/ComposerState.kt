// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the state of its message composer.
package io.intercom.android.sdk.m5.conversation.states

/** The state of the message composer. */
sealed class ComposerState {
    data class ConversationEnded(val message: String) : ComposerState()
}
