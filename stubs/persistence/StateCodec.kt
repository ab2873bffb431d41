// Stand-in for Essenty's state encoding under an invented name: a value as JSON in UTF-8 bytes, and back.
package persistence

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

object StateCodec {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun encode(value: Any?, serializer: SerializationStrategy<*>): ByteArray =
        Json.encodeToString(serializer as SerializationStrategy<Any?>, value).encodeToByteArray()

    @JvmStatic
    fun decode(bytes: ByteArray, deserializer: DeserializationStrategy<*>): Any? = Json.decodeFromString(deserializer, bytes.decodeToString())
}
