// Stand-in for the Intercom SDK's survey answer (an AAR): none yet, one choice, or several.
package io.intercom.android.sdk.survey.ui.models

sealed class Answer {
    object NoAnswer : Answer()

    data class SingleAnswer(val answer: String) : Answer()

    data class MultipleAnswer(val answers: Set<String>) : Answer()
}
