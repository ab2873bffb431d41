package schema

import values.SchemaValue

/** A schema to resolve. */
interface Schema

/** An entry of a schema: a reference to resolve now, or a value. */
sealed class SchemaEntry

class ReferenceEntry(val reference: Reference) : SchemaEntry() {
    fun interface Reference {
        fun resolve(): Any?
    }
}

class ValueEntry(val value: Any?) : SchemaEntry()

class ResolvedSchema(val resolved: SchemaValue, val values: List<Any?>)
