/*
 * Runs a no-argument callback chosen by caseIndex. Most branches cast first to a one-argument
 * function and pass it second, cast to the event type that branch expects. Branch 1 instead
 * forwards an export result's message to the export controller. Every branch returns
 * UnitResult.instance, and any caseIndex outside 0..5 takes the MenuEvent branch.
 */
package app.ui.lambdas

import core.UnitResult

import details.DetailsAction
import details.DetailsEvent

import exporting.ExportController
import exporting.ExportEventKind
import exporting.ExportPayload

import exportresults.ExportResult
import exportresults.ResultEvent

import exportui.ExportHandler

import holders.ControllerHolder

import invokers.InvokeFunction0

import menu.MenuEvent

import messages.TextMessage

import tasks.TaskEntry
import tasks.TaskSelected

// No-argument callbacks; caseIndex selects the body, first and second hold the captured values.
class CallbackThunk(
  @JvmField val caseIndex: Int,
  @JvmField val first: Any?,
  @JvmField val second: Any?,
) : InvokeFunction0<Any?> {

  override fun invoke(): Any? {
    // No branch checks types before casting, so a first or second that does not match the branch
    // throws ClassCastException.
    when (caseIndex) {
      0 -> {
        (first as Function1<Any?, Any?>).invoke(second as ItemEvent)
        return UnitResult.instance
      }
      1 -> {
        val handler = first as ExportHandler
        val result = second as ExportResult
        val message = result.message
        // A null message makes this branch a no-op: neither the FINISHED event nor the TextMessage
        // is sent.
        if (message != null) {
          val controller = (handler.owner.holder as ControllerHolder).controller as ExportController
          // The FINISHED event is emitted before the listener receives the message, so event
          // observers see completion first.
          controller.events.emit(ExportEventKind.FINISHED, ExportPayload(1))
          (controller.listener.onMessage as Function1<Any?, Any?>).invoke(TextMessage(message))
        }
        return UnitResult.instance
      }
      2 -> {
        (first as Function1<Any?, Any?>).invoke(second as ResultEvent)
        return UnitResult.instance
      }
      3 -> {
        (first as Function1<Any?, Any?>).invoke(second as DetailsEvent)
        return UnitResult.instance
      }
      4 -> {
        (first as Function1<Any?, Any?>).invoke(second as DetailsAction)
        return UnitResult.instance
      }
      5 -> {
        // Only the task's id is passed on, wrapped in TaskSelected, not the TaskEntry itself.
        val selected = TaskSelected((second as TaskEntry).task.id)
        (first as Function1<Any?, Any?>).invoke(selected)
        return UnitResult.instance
      }
      else -> {
        (first as Function1<Any?, Any?>).invoke(second as MenuEvent)
        return UnitResult.instance
      }
    }
  }
}
