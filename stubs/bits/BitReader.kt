// Stand-in for Media3's ParsableBitArray under an invented name: reads bits most significant first from a byte array.
package bits

class BitReader(private val data: ByteArray, private var position: Int = 0) {
    private val limit = data.size * 8

    fun bitsLeft(): Int = limit - position

    fun readBit(): Boolean = readBits(1) == 1

    fun readBits(count: Int): Int {
        var value = 0
        repeat(count) {
            val bit = (data[position / 8].toInt() shr (7 - position % 8)) and 1
            value = (value shl 1) or bit
            position++
        }
        return value
    }

    fun skipBit() = skipBits(1)

    fun skipBits(count: Int) {
        position += count
    }

    fun getPosition(): Int = position
}
