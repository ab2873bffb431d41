// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a part of a streamed answer.
package io.intercom.android.sdk.models

/** A part of an answer being streamed: its text. */
data class StreamingPart(val text: String)
