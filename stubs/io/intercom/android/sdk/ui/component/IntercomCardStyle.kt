// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its card styles.
package io.intercom.android.sdk.ui.component

/** The styles of a card. */
object IntercomCardStyle {
    data class Style(val name: String)
}
