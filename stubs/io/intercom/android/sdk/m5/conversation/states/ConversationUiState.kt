// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the state of a conversation screen.
package io.intercom.android.sdk.m5.conversation.states

/** The state of a conversation screen. */
sealed class ConversationUiState {
    data class Error(val message: String) : ConversationUiState()
}
