// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a previewed file.
package io.intercom.android.sdk.ui.preview.data

/** A file shown in the preview: its name. */
data class IntercomPreviewFile(val name: String)
