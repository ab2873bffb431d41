package details

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder as D
import app.chat3.ChatMessage
import app.chat3.CopyPressed
import app.chat3.ItemOpened
import app.chat3.ItemToggled
import composable.compose

/** Re-runs AbstractComposeDecoder.messageBubble. */
class BubbleRestart(private val message: String, private val onLongClick: functions.Action, private val modifier: Modifier?, private val changed: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = D.messageBubble(this.changed or 1, composer, modifier, message, onLongClick)
}

/** Re-runs AbstractComposeDecoder.userMessage. */
@Suppress("UNCHECKED_CAST")
class MessageRestart(
    private val screenScope: theme.ScreenScope, private val message: String, private val editable: Boolean, private val attachments: List<*>,
    private val chatItemProvider: functions.Action, private val onAction: Function1<Any?, Any?>, private val showActions: Boolean,
    private val modifier: Modifier, private val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) =
        D.userMessage(screenScope, message, editable, attachments, chatItemProvider, onAction, showActions, modifier, composer, this.changed or 1)
}

/** A user message's action on the message [chatItemProvider] gives: long press toggles it (0), copy (1), edit opens it (2). */
class MessageAction(private val onAction: Function1<Any?, Any?>, private val chatItemProvider: functions.Action, val kind: Int) : actions.ClickAction {
    override fun invoke(): Any? {
        val item = chatItemProvider() as ChatMessage
        return onAction(
            when (kind) {
                1 -> CopyPressed(item)
                2 -> ItemOpened(item)
                else -> ItemToggled(item)
            },
        )
    }
}

/**
 * Re-runs a four-argument composable: the suggestion chip (kind 2), the conversation list screen (23) or its content (24),
 * or the profile's fields section (25).
 */
@Suppress("UNCHECKED_CAST")
class RestartWithModifier(
    private val a: Any?, private val b: Any?, private val c: Any?, private val d: Any?, private val changed: Int, val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val flags = this.changed or 1
        when (kind) {
            2 -> D.suggestionChip(a as support.SuggestionItem, b as scrolling.ScrollBehavior, c as functions.Action, d as Modifier, composer, flags)
            23 -> D.conversationListScreen(
                a as conversationlist.ConversationListState, b as layout.PaddingValues, c as Function1<Any?, Any?>, d as Modifier, composer, flags,
            )
            24 -> D.conversationListContent(
                a as conversationlist.ConversationList, b as layout.PaddingValues, c as Function1<Any?, Any?>, d as Modifier, composer, flags,
            )
            else -> D.profileFieldsSection(a as sectionscope.SectionScope, b as String, c as String, d as Function1<Any?, Any?>, composer, flags)
        }
    }
}

/**
 * Slot content keyed by [kind]: a user message's attachments (0), the suggestions bar's rows (2), or the birth-date row
 * (8: the date, or a prompt to pick one, opening the picker).
 */
@Suppress("UNCHECKED_CAST")
class SectionContent(private val a: Any?, private val b: Any?, private val c: Any?, val kind: Int) :
    kotlin.jvm.internal.FunctionBase<Any?>, Function2<Any?, Any?, Any?>, Function3<Any?, Any?, Any?, Any?> {
    /** The birth-date row (kind 8) is a plain slot; the others are animated-visibility content, with its scope. */
    override val arity: Int get() = if (kind == 8) 2 else 3

    override fun invoke(composer: Any?, changed: Any?): Any? = invoke(null, composer, changed)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val cmp = composer as Composer
        when (kind) {
            0 -> compose(cmp) { Row { (b as List<*>).forEach { Text(it.toString()) } } }
            2 -> D.suggestionsColumn(0, cmp, Modifier, a as Set<*>, c as Function1<Any?, Any?>)
            else -> compose(cmp) {
                val date = b as dates.LocalDate?
                val showPicker = c as androidx.compose.runtime.MutableState<Any?>
                TextButton({
                    (a as focus.FocusManager).clearFocus()
                    showPicker.value = true
                }) { Text(date?.date?.toString() ?: "—") }
            }
        }
        return Unit
    }
}
