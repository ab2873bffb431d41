// Stand-in for Essenty's SerializableContainer under its obfuscated name: the real container it wraps, with the
// companion's serializer() as the decompiled code calls it.
package Y8

import com.arkivanov.essenty.statekeeper.SerializableContainer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class l_2(@JvmField val real: SerializableContainer) {
    fun <T : Any> consume(strategy: DeserializationStrategy<T>): T? = real.consume(strategy)

    companion object : KSerializer<l_2> {
        override val descriptor = SerializableContainer.serializer().descriptor

        override fun serialize(encoder: Encoder, value: l_2) = SerializableContainer.serializer().serialize(encoder, value.real)

        override fun deserialize(decoder: Decoder): l_2 = l_2(SerializableContainer.serializer().deserialize(decoder))

        fun serializer(): KSerializer<l_2> = this
    }
}
