// Stand-in for protobuf's ByteString under an obfuscated name: e() is its size, b(i) its byte at i.
package com.google.android.gms.internal.play_billing

class l0_2(private val bytes: ByteArray) {
    fun e(): Int = bytes.size

    fun b(index: Int): Byte = bytes[index]
}
