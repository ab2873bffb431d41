package app.uuid

import app.hex.HexWriter
import java.io.Serializable

/**
 * Immutable UUID value.
 *
 * @property mostSignificantBits The high 64 bits of this UUID.
 * @property leastSignificantBits The low 64 bits of this UUID.
 */
class Uuid(
    val mostSignificantBits: Long,
    val leastSignificantBits: Long
) : Comparable<Uuid>, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        // Equality uses both halves, which matches compareTo: it returns 0 only when both halves
        // are equal.
        if (mostSignificantBits != other.mostSignificantBits) return false
        if (leastSignificantBits != other.leastSignificantBits) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds 128 bits into 32 by xoring the two halves, then xoring the upper and lower 32 bits
        // of that result. Equal UUIDs always get equal hashes.
        val hilo = mostSignificantBits xor leastSignificantBits
        return ((hilo shr 32).toInt() xor hilo.toInt())
    }

    /**
     * Return a string representation of this UUID.
     *
     * The UUID string representation is as described by this BNF :
     * {@code
     * UUID                   = <time_low> "-" <time_mid> "-"
     *                          <time_high_and_version> "-"
     *                          <variant_and_sequence> "-"
     *                          <node>
     * time_low               = 4*<hexOctet>
     * time_mid               = 2*<hexOctet>
     * time_high_and_version  = 2*<hexOctet>
     * variant_and_sequence   = 2*<hexOctet>
     * node                   = 6*<hexOctet>
     * hexOctet               = <hexDigit><hexDigit>
     * hexDigit               = a hexadecimal digit
     * }
     *
     * @return The string representation of this UUID.
     */
    override fun toString(): String {
        // The result has 36 characters: 32 hex digits in groups of 8-4-4-4-12, with dashes at
        // indexes 8, 13, 18 and 23.
        val bytes = ByteArray(36)
        HexWriter.writeHexBytes(mostSignificantBits, bytes, 0, 0, 4)
        bytes[8] = '-'.code.toByte()
        HexWriter.writeHexBytes(mostSignificantBits, bytes, 9, 4, 6)
        bytes[13] = '-'.code.toByte()
        HexWriter.writeHexBytes(mostSignificantBits, bytes, 14, 6, 8)
        bytes[18] = '-'.code.toByte()
        HexWriter.writeHexBytes(leastSignificantBits, bytes, 19, 0, 2)
        bytes[23] = '-'.code.toByte()
        HexWriter.writeHexBytes(leastSignificantBits, bytes, 24, 2, 8)
        return String(bytes, Charsets.UTF_8)
    }

    override fun compareTo(other: Uuid): Int {

        // Both halves compare as unsigned values, so a half with its top bit set sorts after one
        // without it. NIL sorts before every other value.
        val result = (mostSignificantBits.toULong()).compareTo(other.mostSignificantBits.toULong())
        if (result != 0) {
            return result
        }

        return (leastSignificantBits.toULong()).compareTo(other.leastSignificantBits.toULong())
    }

    companion object {
        val NIL: Uuid = Uuid(0L, 0L)
    }

}
