// Stand-in for okio's ByteString under an invented name: an immutable copy of bytes.
package bytes

class ByteSequence(bytes: ByteArray) {
    val bytes: ByteArray = bytes.copyOf()
}
