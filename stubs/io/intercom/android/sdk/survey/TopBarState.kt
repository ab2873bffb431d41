// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a survey's top bar state.
package io.intercom.android.sdk.survey

/** A survey's top bar: its title. */
data class TopBarState(val title: String)
