package app.animation

import android.os.Bundle
import app.actionitems.ActionItemContent
import app.actionmodel.ActionCallbacks
import app.actionui.ActionsHeader
import app.actionui.ItemClickLambda
import app.bounds.ValueRange
import app.calendar.MonthData
import app.compose.ComposableLambda
import app.composer.ComposerHandle
import app.drawing.drawLine
import app.geometry.Rect
import app.graphics.Brush
import app.lazylist.ListContentScope
import app.lazylist.ListIntervalScope
import app.lazylist.ListScrollState
import app.lists.ItemKeyFactory
import app.lists.ItemTypeFactory
import app.material.ScrollToSelectionTask
import app.navhost.NavigationController
import app.navigation.BackStackEntry
import app.node.NodeDrawScope
import app.node.currentValueOf
import app.platform.KeyboardController
import app.platform.LocalKeyboardController
import app.runtime.MutableValue
import app.screens.ActionsScreenState
import app.spacing.FixedSpacing
import app.textfield.CursorThickness
import app.textfield.FieldManager
import app.textfield.TextFieldState
import app.textinput.CursorBlink
import app.textinput.TextInputModifier
import app.textinput.TextInputTarget
import app.textlayout.IndexedLambda
import app.textvalue.InputOptions
import app.textvalue.OffsetMapping
import app.textvalue.TextValue
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.conversation.ui.components.composer.SpeechRecognizerState
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.round
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Several small lambdas sharing one class; [classId] selects the body that [invoke] runs
 * on the captured values.
 */
class MultiLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val classId: Int
) : (Any?) -> Any? {

    /**
     * Reorders the arguments into the slots invokeEntryRestore reads: entries first, the navigated
     * flag fifth, classId 2.
     */
    constructor(
        navigated: Ref.BooleanRef,
        entries: ArrayList<*>,
        lastNavigatedIndex: Ref.IntRef,
        controller: NavigationController,
        args: Bundle?
    ) : this(entries, lastNavigatedIndex, controller, args, navigated, 2)

    override fun invoke(p1: Any?): Any? {
        // Any classId other than 0 to 5 runs invokeActionsList.
        return when (classId) {
            0 -> invokeDeltaMerge(p1)
            1 -> invokeCursorDraw(p1)
            2 -> invokeEntryRestore(p1)
            3 -> invokeInputUpdate(p1)
            4 -> invokeYearSelected(p1)
            5 -> invokeComposerCall(p1)
            else -> invokeActionsList(p1)
        }
    }

    /** Takes the next queued delta, if any, merges it and updates the target value; returns whether one was taken. */
    @Suppress("UNCHECKED_CAST")
    private fun invokeDeltaMerge(p1: Any?): Any? {
        // p1 is the current axis value. The new target is compared against it to decide whether
        // the move counts.
        val floatValue = p1 as Float
        val owner = first as WheelScroller
        // Null means nothing was queued. All refs are then left untouched and the result is false.
        val next = WheelScroller.pollDelta(owner.deltaChannel)
        if (next != null) {
            owner.onDelta(next)
            val pendingRef = second as Ref.ObjectRef<WheelDelta>
            // The pending delta absorbs each new one rather than being replaced, so queued deltas
            // accumulate.
            val merged = pendingRef.element.combine(next)
            pendingRef.element = merged
            val logic = fourth as ScrollLogic
            // The flag set below is true only when the target differs from p1 by more than a
            // negligible amount.
            val target = logic.toAxisValue(logic.reverseIfNeeded(merged.value))
            (third as Ref.FloatRef).element = target
            (fifth as Ref.BooleanRef).element = !isNegligibleDelta(target - floatValue)
        }
        return next != null
    }

    /** Draws the content, then the cursor line at the selection start. */
    private fun invokeCursorDraw(p1: Any?): Any? {
        val drawScope = p1 as NodeDrawScope
        drawScope.drawContent()
        val cursorAlpha = (first as CursorBlink).alpha.floatValue()
        // When the blink is fully transparent, only the content is drawn and the cursor is not
        // measured.
        if (cursorAlpha != 0f) {
            val selection = (third as TextValue).selection
            // The selection packs its start in the high 32 bits. shr 32 extracts the start, which
            // is then mapped to a transformed-text offset.
            val transformedOffset = (second as OffsetMapping).originalToTransformed((selection shr 32).toInt())
            val layoutHolder = (fourth as TextFieldState).layoutResult()
            // Without a layout result the cursor falls back to a zero rect at the origin.
            val cursorRect = if (layoutHolder != null) {
                layoutHolder.value.cursorRect(transformedOffset)
            } else {
                Rect(0f, 0f, 0f, 0f)
            }
            // The width is floored to whole pixels with a minimum of 1, so 2.75 px becomes 2 and
            // 0.4 px becomes 1.
            val cursorWidth = floor(drawScope.toPx(CursorThickness)).coerceAtLeast(1f)
            val halfWidth = cursorWidth / 2
            // Clamped so the whole line stays on the canvas, whose width is the high 32 bits of
            // the packed size. With width 2 on a 100 px canvas, a left of 99.5 gives 100.5, which
            // is clamped to 99.
            val cursorX = (cursorRect.left + halfWidth)
                .coerceAtMost(Float.fromBits((drawScope.canvasDrawScope.size() shr 32).toInt()) - halfWidth)
                .coerceAtLeast(halfWidth)
            // Odd widths sit on a half pixel, even widths on a whole one, so the line stays crisp
            val lineX = if (cursorWidth.toInt() % 2 == 1) {
                // For example, width 1 at x 10.7 is drawn at 10.5.
                floor(cursorX) + 0.5f
            } else {
                round(cursorX)
            }
            // Points pack x bits high and y bits low. The mask stops a sign-extended y from
            // overwriting the x bits.
            val start = (lineX.toRawBits().toLong() shl 32) or (cursorRect.top.toRawBits().toLong() and 0xffffffffL)
            // The same x at both ends makes a vertical line from the rect's top to its bottom.
            val end = (lineX.toRawBits().toLong() shl 32) or (cursorRect.bottom.toRawBits().toLong() and 0xffffffffL)
            drawLine(drawScope, fifth as Brush, start, end, cursorWidth, cursorAlpha)
        }
        return Unit
    }

    /** Adds a restored entry to the back stack together with the entries restored since the last one. */
    private fun invokeEntryRestore(p1: Any?): Any? {
        // The navigated flag is set even when the entry is not in the list.
        val entry = p1 as BackStackEntry
        (fifth as Ref.BooleanRef).element = true
        val entries = first as ArrayList<*>
        val indexOf = entries.indexOf(entry)
        val restoredEntries: List<*>
        // An entry missing from the list is added with no restored entries, and the stored index
        // is kept.
        if (indexOf != -1) {
            val lastIndexRef = second as Ref.IntRef
            val fromIndex = lastIndexRef.element
            val toIndex = indexOf + 1
            // Takes the entries from the stored index through this one inclusive. With a stored
            // index of 2 and the entry at 4, that is 2, 3 and 4, and the next call starts at 5.
            // subList throws if the stored index exceeds indexOf + 1.
            restoredEntries = entries.subList(fromIndex, toIndex)
            lastIndexRef.element = toIndex
        } else {
            restoredEntries = emptyList<Any?>()
        }
        (third as NavigationController).addEntryToBackStack(entry.destination, fourth as Bundle?, entry, restoredEntries)
        return Unit
    }

    /** Copies the current input values into the target. */
    private fun invokeInputUpdate(p1: Any?): Any? {
        val target = p1 as TextInputTarget
        // When node is null, the scope, handler and keyboard controller are set to null rather
        // than left as they were.
        val node = (second as TextInputModifier).node
        target.value = first as TextValue
        target.options = third as InputOptions
        target.scroller = fourth as ScrollerState
        target.fieldManager = fifth as FieldManager
        target.inputScope = node?.inputScope
        target.inputHandler = node?.inputHandler
        target.keyboardController =
            if (node != null) currentValueOf(node, LocalKeyboardController) as KeyboardController? else null
        return Unit
    }

    /** Toggles the visibility flag and launches the scroll to the selected value. */
    private fun invokeYearSelected(p1: Any?): Any? {
        val intValue = p1 as Int
        val visibleState = second as MutableValue
        // Visibility flips before the scroll starts.
        visibleState.value = !(visibleState.value as Boolean)
        val listState = third as ListScrollState
        val month = fifth as MonthData
        val range = fourth as ValueRange
        // launch returns at once. The scroll runs on the captured scope after this call has
        // returned.
        val task = ScrollToSelectionTask(listState, intValue, range, month, null)
        (first as CoroutineScope).launch(block = task)
        return Unit
    }

    /**
     * Forwards the new text value with the captured composer state and returns that call's result
     * unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    private fun invokeComposerCall(p1: Any?): Any? {
        val textValue = p1 as TextValue
        val onChange = third as Function2<Any?, Any?, Any?>
        val state = fourth as MutableValue
        return MessageComposerKt.m(
            first as ComposerHandle,
            second as SpeechRecognizerState,
            onChange,
            state,
            fifth as MutableValue,
            textValue
        )
    }

    /** Adds the actions header and one item per entry of the section, if there is a section. */
    @Suppress("UNCHECKED_CAST")
    private fun invokeActionsList(p1: Any?): Any? {
        val listScope = p1 as ListContentScope
        val screenState = first as ActionsScreenState
        val section = screenState.section
        // Without a section nothing is added, not even the header.
        if (section != null) {
            val callbacks = third as ActionCallbacks
            val onAction = fourth as Function1<Any?, Any?>
            val header = ActionsHeader(callbacks, screenState, onAction, 0)
            // The header is added before the items, so it comes first in the list.
            listScope.item(key = "actions", content = ComposableLambda(343330754, header, true))
            val spacing = (second as FixedSpacing).value()
            val onItemClick = fifth as Function1<Any?, Any?>
            val clickHandler = ItemClickLambda(onItemClick, 0)
            val keyLambda = IndexedLambda(5)
            val items = section.entries
            // The count, key, type and content factories all read the same entries list.
            val size = items.size
            val keyFactory = ItemKeyFactory(16, keyLambda, items)
            val typeFactory = ItemTypeFactory(12, items)
            val itemContent = ActionItemContent(items, section, clickHandler, spacing)
            val content = ComposableLambda(2039820996, itemContent, true)
            (listScope as ListIntervalScope).items(size, keyFactory, typeFactory, content)
        }
        return Unit
    }
}
