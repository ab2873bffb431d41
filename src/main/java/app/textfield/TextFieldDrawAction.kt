/*
 * Runs one of two actions chosen by actionKind. Kind 0 sets a TextBuffer's selection from the two
 * offsets, mapped through an OffsetTransform. Any other kind places a LazyListMeasuredItem at half
 * of each offset.
 */
package app.textfield

import kotlin.math.max
import layout.LazyListMeasuredItem
import layout.PlacedItem
import textinput.TextBuffer
import textlayout.TextRangeUtils
import app.util.ParcelHelpers

class TextFieldDrawAction(
  val target: Any,
  val startOffset: Int,
  val endOffset: Int,
  val actionKind: Int
) : Function1<Any?, Any?> {
  override fun invoke(receiver: Any?): Any? {
    when (actionKind) {
      0 -> {
        with(receiver as TextBuffer) {
          val range = ParcelHelpers.packTextRange(0, text.length)
          val transform = target as OffsetTransform
          // Example: if the whole text maps to 3..10, offsets 1 and 15 clamp to 3 and 10 before
          // they are unmapped.
          val visibleRange = transform.map(range)
          // Clamp both offsets into the mapped range before mapping back
          setSelection(transform.unmap((ParcelHelpers
            .packTextRange(
              max(startOffset, TextRangeUtils.lowerBound(visibleRange)).coerceAtMost(TextRangeUtils.upperBound(visibleRange)),
              max(endOffset, TextRangeUtils.lowerBound(visibleRange)).coerceAtMost(TextRangeUtils.upperBound(visibleRange))))))
        }
      }
      else -> {
        LazyListMeasuredItem.place(receiver as LazyListMeasuredItem
          , target as PlacedItem
          , startOffset / 2
          , endOffset / 2)
      }
    }
    return Unit
  }
}
