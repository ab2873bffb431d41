/*
 * Bundles many unrelated one-argument functions in one class, and the kind fixed at construction
 * picks the branch. Each branch casts its argument to the type it expects, so passing the wrong
 * type throws ClassCastException. The branches cover numeric scaling, ChatMessage copies that flip
 * a flag or mark a retry, Compose side effects that return Unit, and character and MIME prefix
 * tests.
 */
package app.chat3

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import callbacks.ClickAction
import dev.chrisbanes.haze.HazeEffectScope
import io.intercom.android.sdk.survey.ui.models.Answer

/**
 * Small message and value transforms, chosen by [kind].
 */
class MessageTransform(
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("ReplaceCallWithBinaryOperator")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Integer division truncates, so 7 gives 3.
                return (p1 as Int).div(2)
            }
            1 -> {
                // Toggles expanded on the agent text style in a copy. A null contentStyle stays
                // null, and so does a null textAgentStyle.
                return (p1 as ChatMessage).copy(
                    contentStyle = (p1 as ChatMessage).contentStyle?.copy(
                        textAgentStyle = (p1 as ChatMessage).contentStyle?.textAgentStyle?.let { it.copy(expanded = !it.expanded) }
                    )
                )
            }
            2 -> {
                // Only a message with a retryMessage is copied, with that retry's status set to
                // RETRY. Otherwise the same instance is returned.
                return ((p1 as ChatMessage).retryMessage?.let { errorMessage ->
                    (p1 as ChatMessage).copy(
                        retryMessage = errorMessage.copy(
                            status = OutgoingStatus.RETRY,
                        )
                    )
                } ?: (p1 as ChatMessage))
            }
            3 -> {
                // Flips showDetails on a copy of contentStyle and leaves a null contentStyle null.
                return (p1 as ChatMessage).copy(
                    contentStyle = (p1 as ChatMessage).contentStyle?.let { item ->
                        item.copy(
                            showDetails = !item.showDetails
                        )
                    }
                )
            }
            4 -> {
                return Unit.also { (p1 as HazeEffectScope).blurRadius = 24.dp }
            }
            5 -> {
                // Scales by 0.2 and truncates toward zero, so 57 gives 11.
                return ((p1 as Int) * 0.2f).toInt()
            }
            6 -> {
                return Unit.also {
                    // Only checks the argument type, and the result is always Unit.
                    p1 as ConversationEvent
                }
            }
            7 -> {
                return v2.e_2.a(p1 as Float)
            }
            8 -> {
                return Unit.also {
                    p1 as v2.l_2
                }
            }
            9 -> {
                return Unit.also { (p1 as ClickAction).invoke() }
            }
            10 -> {
                // True only for a null argument, and this branch needs no cast.
                return p1 == null
            }
            11 -> {
                return with(p1 as Density) {
                    // Converts 56 by 24 dp to whole pixels at the given density, so a density of 2
                    // gives 112 by 48.
                    IntSize(56.dp.roundToPx(), 24.dp.roundToPx())
                }
            }
            12 -> {
                return Unit.also {
                    p1 as MessageEvent
                }
            }
            13 -> {
                return Unit.also { (p1 as ContentDrawScope).drawContent() }
            }
            14 -> {
                return Unit.also { e4.w_2.c.a(p1 as e4.B_2, e4.i_2.d) }
            }
            15 -> {
                return Answer.MultipleAnswer.a(p1 as String)
            }
            16 -> {
                return p1 as String
            }
            17 -> {
                return (p1 as Char) == '-'
            }
            18 -> {
                return (p1 as Char) == '-'
            }
            19 -> {
                return (p1 as Char) == 'T' || (p1 as Char) == 't'
            }
            20 -> {
                return (p1 as Char) == ':'
            }
            21 -> {
                return (p1 as Char) == ':'
            }
            22 -> {
                // ':' follows '9' in ASCII, so this range is exactly the digits 0 to 9.
                return ('0' <= (p1 as Char) && (p1 as Char) < ':')
            }
            23 -> {
                // The prefix test is case-sensitive because ignoreCase is false, so "Audio/mp3"
                // fails.
                return (p1 as String).startsWith(
                    "audio/",
                    false
                )
            }
            else -> {
                // Every kind outside 0 to 23 lands here and tests for a video/ prefix.
                return (p1 as String).startsWith(
                    "video/",
                    false
                )
            }
        }
    }
}
