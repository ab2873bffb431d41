// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a message block.
package io.intercom.android.sdk.blocks.lib.models

/** A message block: its text. */
data class Block(val text: String)
