// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): an avatar.
package io.intercom.android.sdk.m5.components.avatar

/** An avatar: the initials it shows. */
data class AvatarWrapper(val initials: String)
