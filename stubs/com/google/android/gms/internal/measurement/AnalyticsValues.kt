// Stand-ins for the app-measurement SDK's script values and their proto entity under obfuscated names: a value (o_2)
// is null (k0), undefined (j0), a string (r_2, the empty one q0), a number (h_2), a boolean (f_2), a map (l_2), a list
// (e_2) or a named command with arguments (p_2); an entity (B1_2) is the proto form of one, its type numbered from 1
// (1 null, 2 string, 3 number, 4 boolean, 5 command).
package com.google.android.gms.internal.measurement

open class o_2 private constructor(private val name: String) {
    protected constructor() : this("value")

    override fun toString() = name

    companion object {
        @JvmField val k0: o_2 = o_2("null")
        @JvmField val j0: o_2 = o_2("undefined")
        @JvmField val q0: o_2 = r_2("")
    }
}

data class r_2(val value: String) : o_2()

data class h_2(val value: Double?) : o_2()

data class f_2(val value: Boolean?) : o_2()

data class p_2(val name: String, val arguments: List<o_2>) : o_2()

class l_2 : o_2() {
    val entries = LinkedHashMap<String, o_2>()

    fun l(key: String, value: o_2) {
        entries[key] = value
    }

    override fun equals(other: Any?) = other is l_2 && other.entries == entries
    override fun hashCode() = entries.hashCode()
    override fun toString() = entries.toString()
}

class e_2 : o_2() {
    val items = ArrayList<o_2>()

    /** The number of items. */
    fun w(): Int = items.size

    /** Sets the item at [index], growing the list with undefined items up to it. */
    fun y(index: Int, value: o_2) {
        while (items.size <= index) items.add(j0)
        items[index] = value
    }

    override fun equals(other: Any?) = other is e_2 && other.items == items
    override fun hashCode() = items.hashCode()
    override fun toString() = items.toString()
}

class B1_2(
    private val type: Int,
    private val string: String? = null,
    private val number: Double? = null,
    private val bool: Boolean? = null,
    private val name: String = "",
    private val children: List<B1_2> = emptyList(),
) {
    fun x(): Int = type
    fun r(): Boolean = string != null
    fun s(): String = string ?: ""
    fun v(): Boolean = number != null
    fun w(): Double = number ?: 0.0
    fun t(): Boolean = bool != null
    fun u(): Boolean = bool ?: false
    fun q(): String = name
    fun p(): List<B1_2> = children
}
