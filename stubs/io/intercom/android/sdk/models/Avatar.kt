// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a teammate's avatar, by its initials.
package io.intercom.android.sdk.models

data class Avatar(val initials: String)
