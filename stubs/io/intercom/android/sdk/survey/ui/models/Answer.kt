// Stand-in for the Intercom SDK's survey answer (an Android-only SDK): a multiple-choice answer made from one choice.
package io.intercom.android.sdk.survey.ui.models

sealed class Answer {
    data class MultipleAnswer(val answers: Set<String>) : Answer() {
        companion object {
            @JvmStatic
            fun a(answer: String) = MultipleAnswer(setOf(answer))
        }
    }
}
