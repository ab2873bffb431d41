// Stand-in for a merged lambda class of Essenty under an invented name: kind 19 encodes the value it holds.
package callbacks

import kotlinx.serialization.SerializationStrategy
import persistence.StateCodec

@Suppress("UNUSED_PARAMETER")
class SerializeCallback(kind: Int, private val value: Any?, private val serializer: SerializationStrategy<*>) : () -> ByteArray {
    override fun invoke(): ByteArray = StateCodec.encode(value, serializer)
}
