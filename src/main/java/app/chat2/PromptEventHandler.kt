/*
 * Handles a chosen prompt in two steps. First it reports the prompt's section and, if present, its
 * text to the controller. Then it runs one follow-up picked by the ordinal of the prompt's kind.
 * The launcher, state-callback and value actions are built on every call, but only the one
 * matching the kind is invoked.
 */
package app.chat2

import action.ClickAction
import androidx.compose.runtime.MutableState
import callbacks.StateCallback
import chat.ActionNone
import chat.ChatController
import chat.PickerAction
import chat.PickerKind
import chat.PromptSectionAction
import chat.TextAction
import launcher.ResultLauncher
import prompt.ValueHolder

class PromptEventHandler(
    val controller: ChatController,
    val onFirstAction: ResultLauncher,
    val onSecondAction: ResultLauncher,
    val scope: ClickAction,
    val resultState: MutableState<Any?>
) : Function1<ValueHolder, Unit> {

    override fun invoke(prompt: ValueHolder) {
        val firstLaunch = LauncherAction(onFirstAction, 0)
        val secondLaunch = LauncherAction(onSecondAction, 1)
        val stateCallback = StateCallback(scope, controller, resultState, 2)
        val valueAction = ValueAction(0, controller)
        // The section action is always sent first, and the text action follows only when text is
        // non-null.
        controller.handle(PromptSectionAction(prompt))
        prompt.text()?.let { text ->
            controller.handle(TextAction(text))
        }
        // Dispatch on the position of the prompt kind in its enum
        when (prompt.kind().ordinal) {
            // Ordinal 0 dismisses the controller's source, 1 and 2 open the backdrop picker, 3 and
            // 4 run the first launcher, 5 the second, 6 the value action and 9 the state callback;
            // any unlisted ordinal throws. Reordering the enum changes which branch runs.
            0 -> {
                val obj = controller.source()
                obj.dismiss()
            }
            1, 2 -> {
                val backdrop = PickerAction(PickerKind.BACKDROP)
                controller.handle(backdrop)
            }
            3, 4 -> {
                firstLaunch()
            }
            5 -> {
                secondLaunch()
            }
            6 -> {
                valueAction()
            }
            // This kind has no follow-up beyond the section and text actions.
            7 ->
                Unit
            8 -> {
                controller.handle(ActionNone)
            }
            9 -> {
                stateCallback()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
