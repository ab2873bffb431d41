package app.hex

/** Writes the bytes of a long as lowercase hex digits into a byte array (Uuid.toString's groups). */
object HexWriter {
    private const val DIGITS = "0123456789abcdef"

    /**
     * Writes bytes [startByte] until [endByte] of [value], byte 0 being the most significant, as two
     * hex digits each into [dest] from [offset].
     */
    fun writeHexBytes(value: Long, dest: ByteArray, offset: Int, startByte: Int, endByte: Int) {
        var at = offset
        for (index in startByte until endByte) {
            val byte = (value shr ((7 - index) * 8)).toInt() and 0xff
            dest[at++] = DIGITS[byte shr 4].code.toByte()
            dest[at++] = DIGITS[byte and 0xf].code.toByte()
        }
    }
}
