// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the workspace settings.
package io.intercom.android.sdk.identity

/** The workspace's settings: its name. */
data class AppConfig(val name: String)
