// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the kinds of file.
package io.intercom.android.sdk.models

/** The kinds of file an attachment can be. */
enum class FileType { IMAGE, VIDEO, PDF, OTHER }
