package values

/** A schema's resolved value. */
interface SchemaValue

/** Boxes a value. */
data class ValueBox(val value: Any?)
