/*
 * Stores one snapshot version of a text field's last layout inputs together with the layout
 * computed from them. The owning state compares these fields against new inputs to decide whether
 * the stored layout can be reused, and fills them all in when it caches a new result. assign
 * copies every field from another CacheRecord, and create returns an empty one.
 */
package app.textfield

import fonts.FontResolver
import snapshot.Record
import snapshot.Snapshots
import textinput.FieldText
import textlayout.FieldTextStyle
import textlayout.TextLayoutRange
import textlayout.TextRangeUtils
import units.ConstraintValues
import units.ConstraintsFactory
import units.LayoutDirection

/**
 * The record id is taken from the snapshot that is current when the record is constructed.
 */
class CacheRecord : Record(Snapshots.current().id()) {
  var visualText: FieldText? = null
  var annotations: List<*>? = null
  var composition: TextRangeUtils? = null
  var textStyle: FieldTextStyle? = null
  var singleLine: Boolean = false
  var softWrap: Boolean = false
  /**
   * NaN compares unequal to every float, NaN included.
   */
  var densityValue: Float = Float.NaN
  var fontScale: Float = Float.NaN
  var layoutDirection: LayoutDirection? = null
  var fontFamilyResolver: FontResolver? = null
  var constraints: Long = ConstraintsFactory.create(0, 0, 0xF)
  var layoutResult: TextLayoutRange? = null

  override fun assign(other: Record) {
    // Any other Record type throws ClassCastException here.
    other as CacheRecord

    visualText = other.visualText
    annotations = other.annotations
    composition = other.composition
    textStyle = other.textStyle
    singleLine = other.singleLine
    softWrap = other.softWrap
    densityValue = other.densityValue
    fontScale = other.fontScale
    layoutDirection = other.layoutDirection
    fontFamilyResolver = other.fontFamilyResolver
    constraints = other.constraints
    layoutResult = other.layoutResult
  }

  override fun create(): Record = CacheRecord()

  override fun toString(): String {
    return "CacheRecord(visualText=$visualText, annotations=$annotations, composition=$composition, textStyle=$textStyle, singleLine=$singleLine, softWrap=$softWrap, densityValue=$densityValue, fontScale=$fontScale, layoutDirection=$layoutDirection, fontFamilyResolver=$fontFamilyResolver, constraints=${ConstraintValues.describe(constraints)}, layoutResult=$layoutResult)"
  }
}
