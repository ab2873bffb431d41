// Stand-in for the Intercom SDK's survey answer (an Android-only SDK): none yet, one choice, or several (a makes one
// from one choice).
package io.intercom.android.sdk.survey.ui.models

sealed class Answer {
    object NoAnswer : Answer()

    data class SingleAnswer(val answer: String) : Answer()

    data class MultipleAnswer(val answers: Set<String>) : Answer() {
        companion object {
            @JvmStatic
            fun a(answer: String) = MultipleAnswer(setOf(answer))
        }
    }

    /** Uploaded files; each file's upload status carries its name. */
    object MediaAnswer : Answer() {
        class FileUploadStatus(val fileName: String)

        /** A picked file. */
        class MediaItem(val fileName: String)
    }
}
