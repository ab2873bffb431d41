// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the team shown in its teammate sheet.
package io.intercom.android.sdk.m5.conversation.states

/** The team shown in the teammate sheet. */
data class ExpandedTeamPresenceState(val title: String)
