// Stand-ins for the Compose runtime's slot table, its reader and writer and their helpers under obfuscated names
// (Kotlin-internal in the runtime, so these hold their own groups): a group takes five ints in the groups array
// (key, flags, parent, size, data anchor); the members are the ones the slot-table trace helpers read.
package k3

/** The slot table: its groups, their anchors, and readers over it. */
class a1_2(@JvmField val groups: IntArray, @JvmField val anchors: Array<Any?>, @JvmField val slots: Array<Any?>) {
    fun l(): Z0_2 = Z0_2(this)

    /** The anchor of [group]. */
    fun s(group: Int): Any? = anchors[group]
}

/** A reader of the slot table. */
class Z0_2(@JvmField val a: a1_2) {
    @JvmField val b: IntArray = a.groups
    @JvmField var c: Int = a.groups.size / 5
    @JvmField var f: Boolean = false
    @JvmField var i: Int = -1
    @JvmField var l: Int = 0

    /** The data anchor of [group]. */
    fun a(group: Int): Int = c1_2.c(group, b)

    /** The parent of [group]. */
    fun q(group: Int): Int = b[group * 5 + 2]

    /** The key of [group]. */
    fun i(group: Int): Int = b[group * 5]

    fun j(group: Int): Boolean = b[group * 5 + 1] and OBJECT_KEY != 0

    fun p(group: Int, groups: IntArray): Any? = if (groups[group * 5 + 1] and OBJECT_KEY != 0) a.slots[c1_2.c(group, groups)] else null

    /** Slot [index] of [group]'s data. */
    fun h(group: Int, index: Int): Any? = a.slots.getOrNull(c1_2.c(group, b) + index + if (j(group)) 1 else 0)

    fun d(group: Int): Boolean = b[group * 5 + 3] > 1

    fun c() {
        f = true
    }

    private companion object {
        const val OBJECT_KEY = 1 shl 29
    }
}

object c1_2 {
    /** The data anchor of [group] in [groups]. */
    @JvmStatic
    fun c(group: Int, groups: IntArray): Int = groups[group * 5 + 4]
}

/** A writer of the slot table. */
class e1_2(private val table: a1_2) {
    @JvmField val b: IntArray = table.groups
    @JvmField var w: Boolean = false
    @JvmField var v: Int = -1
    @JvmField var i: Int = 0
    @JvmField var t: Int = 0
    @JvmField var s: SourceInformation? = null

    fun p(): Int = b.size / 5

    /** The parent of [group]. */
    fun D(group: Int, groups: IntArray): Int = groups[group * 5 + 2]

    /** The data anchor of [group]. */
    fun M(group: Int, groups: IntArray): Int = c1_2.c(group, groups)

    fun r(group: Int): Int = group

    fun N(group: Int): Any? = table.s(group)

    fun b(group: Int): Int = c1_2.c(group, b)

    /** The source information of the groups, with each group's data offset. */
    class SourceInformation(private val offsets: Map<Int, Offset>) {
        class Offset(@JvmField val b: Int)

        fun b(group: Int): Offset? = offsets[group]
    }
}

/** A composition context. */
open class w_2

/** What keeps a composition context in a group (key 206). */
class q_2(@JvmField val x: w_2?)

object u {
    /** The object key of a composition context's group. */
    @JvmField
    val e_3 = Any()
}
