// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a conversation.
package io.intercom.android.sdk.models

/** A conversation: its last message. */
data class Conversation(val lastMessage: String)
