/*
 * Helpers of two kinds: tracing and searching a group table through reader and writer objects, and
 * arithmetic on two 32-bit floats packed into one Long with x in the high half and y in the low
 * half. The trace functions start at a group and move to the next group index until it is
 * negative. At each step they add the group and a child value to a builder, then return the
 * builder's list. indexOfAnchor opens a reader and searches it depth-first with searchAnchorIndex.
 */
package app.chat.ui2

import android.os.Build
import app.compat.Api34Impl
import app.emoji.EmojiConsistency
import app.zoom.ZoomLevel
import k3.Z0_2
import k3.a1_2
import k3.c1_2
import k3.e1_2
import U3.K0_2
import kotlin.math.roundToInt

fun traceFromReader(reader: Z0_2): List<*> {
    // Tracing runs only when reader.f is false and reader.c is nonzero; otherwise the result is an
    // empty list.
    if (!reader.f && reader.c != 0) {
        val builder: bh.a_2 = v3.i_2(reader)
        var group = reader.i
        var child: Any? = reader.l - c1_2.c(group, reader.b)
        while (group >= 0) {
            builder.m(reader.a.s(group), child)
            child = reader.a(group)
            group = reader.q(group)
        }
        return builder.Y
    }
    return emptyList<Any?>()
}

fun traceFromWriter(writer: e1_2, child: Any?, group: Int, parent: Int?): List<*> {
    if (!writer.w && writer.p() != 0) {
        val builder: bh.a_2 = v3.i_2(writer)
        var parentGroup: Int
        // An explicit parent wins; otherwise writer.v is used, and only when that is negative is
        // it computed from group with writer.D.
        if (parent != null) {
            parentGroup = parent
        } else {
            parentGroup = writer.v
            if (parentGroup < 0) {
                parentGroup = writer.D(group, writer.b)
            }
        }
        var currentChild = child
        if (currentChild == null) {
            val groups = writer.b
            // Without a given child, the value is writer.i minus writer.M for the group, plus
            // writer.s?.b(group)?.b, or plus 0 when that chain yields null.
            val slotOffset = writer.i - writer.M(writer.r(group), groups)
            currentChild = slotOffset + (writer.s?.b(group)?.b ?: 0)
        }
        var currentGroup = group
        while (currentGroup >= 0) {
            builder.m(writer.N(currentGroup), currentChild)
            currentChild = writer.b(currentGroup)
            currentGroup = parentGroup
            if (currentGroup >= 0) {
                parentGroup = writer.D(currentGroup, writer.b)
            }
        }
        return builder.Y
    }
    return emptyList<Any?>()
}

fun collectAnchorsFrom(writer: e1_2): List<*> {
    // Passing null for child and parent makes traceFromWriter compute both, starting at group
    // writer.t.
    return traceFromWriter(writer, null, writer.t, null)
}

fun divideByZoom(value: Long, zoom: ZoomLevel): Long {
    return divideSize(value, zoom.scaleFactor())
}

fun divideSize(value: Long, divisor: Long): Long {
    // Each component is divided separately under IEEE float rules: (8.0, 6.0) over (2.0, 3.0)
    // gives (4.0, 2.0), and a zero divisor component gives infinity or NaN in that half.
    val x = java.lang.Float.intBitsToFloat((value shr 32).toInt()) /
        java.lang.Float.intBitsToFloat((divisor shr 32).toInt())
    val y = java.lang.Float.intBitsToFloat((value and 0xFFFFFFFFL).toInt()) /
        java.lang.Float.intBitsToFloat((divisor and 0xFFFFFFFFL).toInt())
    return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
}

fun indexOfAnchor(table: a1_2, context: k3.w_2): Int? {
    val reader = table.l()
    try {
        return searchAnchorIndex(
            reader = reader,
            context = context,
            start = 0,
            end = reader.c
        )
    } finally {
        // reader.c() sits in finally, so it runs whether the search returns or throws.
        reader.c()
    }
}

// Finds the first group with key 206 whose holder refers to the given context.
fun searchAnchorIndex(
    reader: Z0_2,
    context: k3.w_2,
    start: Int,
    end: Int
): Int? {
    var idx = start
    while (idx < end) {
        val groups = reader.b
        // Each group takes five ints in reader.b. idx plus the entry at offset 3 is the index just
        // past this group and everything nested in it.
        val cursor = idx * 5
        val skipEnd = idx + groups[cursor + 3]

        val isReferenceGroup =
            reader.j(idx) && reader.i(idx) == 206 && reader.p(idx, groups) == k3.u.e_3

        if (isReferenceGroup) {
            val holder = reader.h(idx, 0) as? k3.q_2
            if (holder != null && holder.x == context) return idx
        }

        // Only groups where reader.d is true are searched inside. The first match in depth-first
        // order wins, and null means nothing in start until end matched.
        if (reader.d(idx)) {
            val nested = searchAnchorIndex(reader, context, idx + 1, skipEnd)
            if (nested != null) return nested
        }

        idx = skipEnd
    }
    return null
}

fun supportedSet(): Set<*> {
    if (Build.VERSION.SDK_INT >= 34) {
        return Api34Impl.supportedSet()
    }
    return EmojiConsistency.loadEmojiConsistencySet()
}

/**
 * Math.max gives NaN if either component is NaN.
 */
fun Long.maxComponent(): Float =
    Math.max(
        java.lang.Float.intBitsToFloat((this shr 32).toInt()),
        java.lang.Float.intBitsToFloat((this and 0xFFFFFFFFL).toInt())
    )

fun Double.significandBits(): Long {
    M9.a_2.j(
        "not a normal value", isFiniteDouble(this)
    )
    val e = Math.getExponent(this)
    // The mask keeps the 52 stored fraction bits. Normal values get the implicit bit 2^52 added,
    // so 1.0 returns 2^52. Zero and subnormals, whose exponent reads as -1023, are shifted left by
    // one instead.
    val bits = java.lang.Double.doubleToRawLongBits(this) and 4503599627370495L
    return if (e == -1023) bits shl 1 else bits or 4503599627370496L
}

/**
 * Raw bits of 0.0f are all zero, so this is 0L.
 */
val K0_2.zeroVector: Long
    get() = (java.lang.Float.floatToRawIntBits(0.0f).toLong() shl 32) or
        (java.lang.Float.floatToRawIntBits(0.0f).toLong() and 0xFFFFFFFFL)

fun isFiniteDouble(d: Double): Boolean {
    // Math.getExponent returns 1024 only for infinity and NaN, so this is false exactly for those.
    return Math.getExponent(d) <= 1023
}

fun Long.isNonNegativeFinite(): Boolean {
    val x = java.lang.Float.intBitsToFloat((this shr 32).toInt())
    // NaN fails both comparisons and infinity exceeds MAX_VALUE, so either one gives false. -0.0f
    // passes because it compares equal to 0.0f.
    if (Math.abs(x) <= Float.MAX_VALUE && x >= 0.0f) {
        val y = java.lang.Float.intBitsToFloat((this and 0xFFFFFFFFL).toInt())
        if (Math.abs(y) <= Float.MAX_VALUE && y >= 0.0f) return true
    }
    return false
}

/**
 * The second test flips the exponent bits and subtracts one from each half. A half's sign bit ends
 * up set only when its exponent was all ones, which means infinity or NaN.
 */
fun Long.isFiniteFloatPair(): Boolean =
    (0x7fffffff7fffffffL and this) != 9205357640488583168L &&
            (((this and 0x7f8000007f800000L) xor 0x7f8000007f800000L) - 4294967297L and -0x7fffffff80000000L) == 0L

fun Long.roundComponents(): Long {
    val x = java.lang.Float.intBitsToFloat((this shr 32).toInt()).roundToInt()
    val y = java.lang.Float.intBitsToFloat((this and 0xFFFFFFFFL).toInt()).roundToInt()
    // roundToInt rounds ties upward and throws on NaN, so (2.5, -1.4) becomes (3, -1). y is masked
    // so a negative value cannot spread its sign bits into x.
    return (y.toLong() and 0xFFFFFFFFL) or (x.toLong() shl 32)
}

fun Long.multiplyVectors(other: Long): Long {
    val x1 = java.lang.Float.intBitsToFloat((this shr 32).toInt())
    // Multiplies component by component: (2.0, 3.0) times (4.0, 5.0) gives (8.0, 15.0).
    val x = java.lang.Float.intBitsToFloat((other shr 32).toInt()) * x1
    val y1 = java.lang.Float.intBitsToFloat((this and 0xFFFFFFFFL).toInt())
    val y = java.lang.Float.intBitsToFloat((other and 0xFFFFFFFFL).toInt()) * y1
    val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
    return (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL) or (xBits shl 32)
}

fun traceFromGroup(reader: Z0_2, group: Int, child: Int?): ArrayList<*> {
    var currentChild: Any? = child
    val builder: bh.a_2 = v3.i_2(reader)
    var currentGroup = group
    // parent and anchor are read one step ahead and advance only while parent is nonnegative, so
    // no lookup is made on a negative index.
    var parent = reader.q(group)
    var anchor = reader.a(group)
    while (currentGroup >= 0) {
        builder.m(reader.a.s(currentGroup), currentChild)
        currentChild = anchor
        currentGroup = parent
        if (parent >= 0) {
            anchor = reader.a(parent)
            parent = reader.q(parent)
        }
    }
    return builder.Y
}
