// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the help center screen model.
package io.intercom.android.sdk.m5.helpcenter

/** The help center's screen model: its title. */
class HelpCenterViewModel(val title: String) {
    override fun toString() = title
}
