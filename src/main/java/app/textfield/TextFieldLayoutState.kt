/*
 * Computes a text field's layout from two snapshot-backed input states and caches the inputs and
 * result in a CacheRecord chain. getValue reads both states and, once both are set, calls
 * computeLayout. That method reuses the cached layout when every layout input matches, rebuilds
 * only the wrapper when just the draw attributes changed, and otherwise lays the text out again
 * with a TextLayouter created on first use. A new result is written into a writable record copy
 * under the snapshot lock, and a write notification follows. The RecordOwner overrides let the
 * snapshot system read, replace and merge the record chain.
 */
package app.textfield

import common.TextDirections
import locale.LocaleSource
import locale.TextLocale
import runtime.MutableStateValue
import runtime.SnapshotState
import snapshot.Record
import snapshot.RecordOwner
import snapshot.Snapshots
import textlayout.EditableText
import textlayout.FieldTextStyle
import textlayout.LayoutInput
import textlayout.TextLayoutRange
import textlayout.TextLayouter
import units.ConstraintValues

class TextFieldLayoutState : MutableStateValue, RecordOwner {
  var layoutHelper: TextLayouter? = null
  /**
   * Holds LayoutInputs, while densityState holds MeasureInputs; each compares new values with its
   * own policy.
   */
  val valueState = SnapshotState(null, LayoutInputs.policy)
  val densityState = SnapshotState(null, MeasureInputs.policy)
  var cacheRecord = CacheRecord()

  override fun firstRecord(): Record = cacheRecord

  override fun getValue(): Any? {
    // Returns null while either state is still unset, so no layout is attempted until both exist.
    val inputs = valueState.value as LayoutInputs? ?: return null
    val density  = densityState.value as MeasureInputs? ?: return null

    return computeLayout(inputs, density)
  }

  fun computeLayout(
    inputs: LayoutInputs,
    density: MeasureInputs
  ): TextLayoutRange {
    val text = inputs.textState.visualText()
    val ownAnnotations = text.annotations
    val extraAnnotations = text.extraAnnotations

    // Both annotation lists are merged; null when neither has entries
    val mergedAnnotations: List<*>? =
      if (!ownAnnotations.isNullOrEmpty() || !extraAnnotations.isNullOrEmpty()) {
        if (!ownAnnotations.isNullOrEmpty()) {
          if (!extraAnnotations.isNullOrEmpty())
            buildList<Any?> {
              addAll(ownAnnotations)
              addAll(extraAnnotations)
            }
          else ownAnnotations
        } else extraAnnotations
      } else null

    // Reads the record visible in the current snapshot rather than the head field directly.
    val record = Snapshots.readable(cacheRecord) as CacheRecord
    val cachedLayout = record.layoutResult
    // A cache hit needs a stored layout, equal text content, every stored input equal, and
    // paragraph intrinsics that are not stale.
    if (
      cachedLayout != null
      && record.visualText?.contentEquals(text) == true
      && record.annotations == mergedAnnotations
      && record.composition == text.composition
      && inputs.singleLine == record.singleLine
      && inputs.softWrap == record.softWrap
      && density.layoutDirection == record.layoutDirection
      && density.density.densityValue() == record.densityValue
      && density.density.fontScale() == record.fontScale
      && ConstraintValues.equal(record.constraints, density.constraints)
      && record.fontFamilyResolver == density.fontFamilyResolver
      && !cachedLayout.paragraphs.intrinsics.isStale()
    ) {
      // If the layout attributes differ, both branches are skipped and the text is laid out from
      // scratch below.
      val cachedStyle = record.textStyle?.hasSameLayoutAttributes(inputs.textStyle) ?: false
      val cachedSpanStyles = record.textStyle?.hasSameDrawAttributes(inputs.textStyle) ?: false

      if (cachedStyle && cachedSpanStyles)
        return cachedLayout
      else if (cachedStyle)
        // Only drawing attributes changed: reuse the measured paragraphs with the new style
        with (cachedLayout) {
          return TextLayoutRange(
            LayoutInput(
              input.text,
              inputs.textStyle,
              input.placeholders,
              input.maxLines,
              input.softWrap,
              input.overflow,
              input.density,
              input.layoutDirection,
              input.fontFamilyResolver,
              input.constraints),
            paragraphs,
            size)
        }
    }

    // Built once from the first call's resolver, density and direction, then reused on every later
    // call.
    val helper = layoutHelper ?: TextLayouter(
      density.fontFamilyResolver,
      density.density,
      density.layoutDirection,
      1).also { layoutHelper = it }

    // Text direction is then taken from the style's first locale, or the current one
    val spanStyles: FieldTextStyle =
      if (inputs.localeDirection)
        inputs.textStyle.run {
       ((spanStyle.localeList?.items?.get(0) as TextLocale?)
         ?: (LocaleSource.instance.current().items.get(0) as TextLocale))
          .run {
            merge(FieldTextStyle(
              textDirection = TextDirections.forLocale(platformLocale)))
          }
    } else inputs.textStyle

    val layout = helper.layout(
      EditableText(text.text.toString(),
        mergedAnnotations ?: emptyList<Any?>()),
      spanStyles,
      softWrap = inputs.softWrap,
      maxLines = if (!inputs.singleLine) Int.MAX_VALUE else 1,
      constraints = density.constraints,
      layoutDirection = density.layoutDirection,
      density = density.density,
      fontFamilyResolver = density.fontFamilyResolver)

    // Nothing is cached when the result equals the old layout or the current snapshot is
    // read-only, but the layout is still returned.
    if (cachedLayout != layout) with (Snapshots.current()) {
      if (!isReadOnly()) {
        val current = cacheRecord
        synchronized(Snapshots.lock) {
          val editCacheEntry = Snapshots.writable(
            current,
            this@TextFieldLayoutState,
            this)
              as CacheRecord

         with (editCacheEntry) {
            this.visualText = text
            this.annotations = mergedAnnotations
            this.composition = text.composition
            this.singleLine = inputs.singleLine
            this.softWrap = inputs.softWrap
            this.textStyle = inputs.textStyle
            this.layoutDirection = density.layoutDirection
            this.densityValue = density.densityValue
            this.fontScale = density.fontScale
            this.constraints = density.constraints
            this.fontFamilyResolver = density.fontFamilyResolver
            this.layoutResult = layout
          }
        }
        // Notifies after the lock is released, passing the snapshot and this owner.
        Snapshots.notifyWrite(this, this@TextFieldLayoutState)
      }
    }

    return layout
  }

  /**
   * Conflicting writes resolve to the applied record; previous and current are dropped.
   */
  override fun merge(previous: Record, current: Record, applied: Record): Record = applied

  override fun prepend(value: Record) {
    cacheRecord = value as CacheRecord
  }
}
