/*
 * Tests the top-level helpers that treat a Long as two Floats packed by their raw bits, plus a
 * Double's significand and the choice of the system emoji set by API level. The private extensions
 * x() and y() unpack the two halves, so results that can't be matched bit for bit, such as
 * Infinity and NaN, are checked as floats. The emoji test swaps the system set through a
 * Robolectric shadow and lowers SDK_INT. It sets SDK_INT back to 35 in finally.
 */
package app.chat.ui2

import android.os.Build
import android.text.EmojiConsistency
import app.zoom.ZoomLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers

/**
 * The pure helpers: float pairs packed in a Long (x in the high 32 bits, y in the low), a Double's
 * significand and the emoji set by API level. Floats by their bits: 1 = 3F800000, 1.5 = 3FC00000,
 * 2 = 40000000, 3 = 40400000, 4 = 40800000, 8 = 41000000, 9 = 41100000, 0.5 = 3F000000,
 * -1.5 = BFC00000, -2.5 = C0200000, -3 = C0400000, Infinity = 7F800000, NaN = 7FC00000.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FlagSetterTest.SystemEmojiSet::class])
class FlagSetterTest {
    /**
     * shr 32 brings the high half down, and toInt keeps those 32 bits as the raw bits of x.
     */
    private fun Long.x() = Float.fromBits((this shr 32).toInt())
    /**
     * toInt keeps only the low 32 bits, which hold y.
     */
    private fun Long.y() = Float.fromBits(toInt())

    @Test
    fun pairsDivideMultiplyRoundAndTakeTheirMaxHalfByHalf() {
        // (4, -9) / (2, 3) = (2, -3); (4, 1) / zoom (2, 0.5) = (2, 2); a zero zoom gives 1/0 and 0/0.
        assertEquals(0x40000000_C0400000, divideSize(0x40800000_C1100000, 0x40000000_40400000))
        // Each half is divided on its own: 4 / 2 = 2 and 1 / 0.5 = 2, so both halves read
        // 40000000.
        assertEquals(0x40000000_40000000, divideByZoom(0x40800000_3F800000, ZoomLevel(2f, 0.5f)))
        // x is 1 (3F800000) and y is 0, and both zoom factors are 0.
        val byZero = divideByZoom(0x3F800000_00000000, ZoomLevel(0f, 0f))
        // The result is read as floats, so the NaN in y is matched by isNaN and not by one exact
        // bit pattern.
        assertEquals(Float.POSITIVE_INFINITY, byZero.x(), 0f)
        assertTrue(byZero.y().isNaN())
        // (2, -3) * (4, 0.5) = (8, -1.5).
        assertEquals(0x41000000_BFC00000, 0x40000000_C0400000.multiplyVectors(0x40800000_3F000000))
        // maxComponent takes the larger half: max(1, 3) = 3.
        assertEquals(3f, 0x3F800000_40400000.maxComponent(), 0f)
        // max(8, -1.5) = 8, so a negative y can't win.
        assertEquals(8f, 0x41000000_BFC00000.maxComponent(), 0f)
        // (1.5, -2.5) rounds half up to the Ints (2, -2); NaN can't be rounded.
        assertEquals(0x00000002_FFFFFFFE, 0x3FC00000_C0200000.roundComponents())
        // NaN in x alone is enough to throw IllegalArgumentException, even though y is a plain 1.
        assertThrows(IllegalArgumentException::class.java) { 0x7FC00000_3F800000.roundComponents() }
    }

    @Test
    fun finiteChecksRefuseNanAndInfinityInEitherHalf() {
        // 1 and -3 are both finite, so a negative half still passes this check.
        assertTrue(0x3F800000_C0400000.isFiniteFloatPair())
        // 0L is the pair (0, 0), and zero counts as finite.
        assertTrue(0L.isFiniteFloatPair())
        // Infinity in x alone fails the pair.
        assertFalse(0x7F800000_3F800000.isFiniteFloatPair())
        assertFalse(0x3F800000_7FC00000.isFiniteFloatPair())
        assertFalse(0x7FC00000_7FC00000.isFiniteFloatPair())
        // Non-negative as well: -0 (the sign bit alone) passes, -3 doesn't.
        assertTrue((Long.MIN_VALUE or 0x3F800000).isNonNegativeFinite())
        assertFalse(0x3F800000_C0400000.isNonNegativeFinite())
        // The finite rule still holds in this stricter check: Infinity in x or NaN in y fails too.
        assertFalse(0x7F800000_3F800000.isNonNegativeFinite())
        assertFalse(0x3F800000_7FC00000.isNonNegativeFinite())
    }

    @Test
    fun aDoubleSignificandHasItsHiddenBitOrIsShiftedWhenSubnormal() {
        // 1.0 has a zero stored fraction, so only the hidden bit, 1 shl 52, is set.
        assertEquals(1L shl 52, 1.0.significandBits())
        // 1.5 is 1.1 in binary: the hidden bit plus the top fraction bit, 1 shl 51.
        assertEquals((1L shl 52) or (1L shl 51), 1.5.significandBits())
        // Double.MIN_VALUE is subnormal, with stored fraction 1 and no hidden bit; the expected 2
        // is that fraction shifted left by one.
        assertEquals(2L, Double.MIN_VALUE.significandBits())
        assertTrue(isFiniteDouble(Double.MAX_VALUE))
        assertFalse(isFiniteDouble(Double.NEGATIVE_INFINITY))
        // NaN gives no significand, and the call throws IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { Double.NaN.significandBits() }
    }

    @Test
    fun fromApi34TheSystemSetIsTakenAsItIsAndBelowOnlyASetOfCodePoints() {
        // Each element is an IntArray of code points, here one code point.
        val emoji = setOf(intArrayOf(0x1F600))
        // The String member is not an IntArray, so this set is not purely a set of code points.
        val mixed = setOf(intArrayOf(0x1F600), "not code points")
        SystemEmojiSet.set = mixed
        // At the level the test starts at, the system set comes back as the very same object
        // despite its String; assertSame checks identity, not equality.
        assertSame(mixed, supportedSet())
        // SDK_INT 33 takes the path below 34, where supportedSet looks at the set's contents.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 33)
        try {
            // Below 34 the mixed set is refused and an empty set is given instead.
            assertTrue(supportedSet().isEmpty())
            SystemEmojiSet.set = emoji
            // A set holding only IntArrays is returned as the same object below 34 as well.
            assertSame(emoji, supportedSet())
        } finally {
            // SDK_INT is static and outlives this test, so finally resets it even when an
            // assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    /** The system's emoji set, as the test gives it. */
    @Implements(EmojiConsistency::class)
    class SystemEmojiSet {
        /**
         * set is kept in the companion so the static shadow method can read it; tests assign it
         * before calling supportedSet.
         */
        companion object {
            var set: Set<*> = emptySet<Any>()

            /**
             * Generic casts aren't checked at runtime, so a set with non-IntArray members passes
             * through the shadow unchanged and reaches supportedSet as it is.
             */
            @Suppress("UNCHECKED_CAST")
            @JvmStatic
            @Implementation
            fun getEmojiConsistencySet(): Set<IntArray> = set as Set<IntArray>
        }
    }
}
