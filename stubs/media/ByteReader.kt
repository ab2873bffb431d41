// Stand-ins for Media3's ParsableByteArray and a cue consumer (Google Maven only) under invented names.
package media

import cues.CuesWithTiming

class ByteReader(private val data: ByteArray) {
    private var position = 0

    fun setPosition(position: Int) {
        require(position in 0..data.size)
        this.position = position
    }

    fun bytesLeft(): Int = data.size - position

    fun readUnsignedByte(): Int = data[position++].toInt() and 0xff

    /** Four bytes, big-endian. */
    fun readInt(): Int = (readUnsignedByte() shl 24) or (readUnsignedByte() shl 16) or (readUnsignedByte() shl 8) or readUnsignedByte()

    fun readBytes(buffer: ByteArray, offset: Int, length: Int) {
        System.arraycopy(data, position, buffer, offset, length)
        position += length
    }
}

fun interface CueSink {
    fun accept(cues: CuesWithTiming)
}
