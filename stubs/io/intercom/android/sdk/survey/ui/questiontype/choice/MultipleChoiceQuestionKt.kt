// Stand-in for the Intercom SDK's multiple-choice question (an AAR): f = a choice tapped, which toggles it in the
// answer and hands the new answer on.
package io.intercom.android.sdk.survey.ui.questiontype.choice

import io.intercom.android.sdk.survey.ui.models.Answer

object MultipleChoiceQuestionKt {
    @JvmStatic
    fun f(answer: Answer, onAnswer: (Any?) -> Any?, choice: String): Any? {
        val chosen = (answer as? Answer.MultipleAnswer)?.answers ?: emptySet()
        val next = if (choice in chosen) chosen - choice else chosen + choice
        return onAnswer(if (next.isEmpty()) Answer.NoAnswer else Answer.MultipleAnswer(next))
    }
}
