package app.onboarding.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The serializer a type's companion hands out: the program's serializer factory entry builds it
 * once, on first use, and every call goes through that one instance. Values pass through the
 * encoder and decoder, so a format sees the built serializer itself (a polymorphic one is written
 * with its class discriminator).
 */
abstract class FactorySerializer<T>(factory: () -> Any?) : KSerializer<T> {
    @Suppress("UNCHECKED_CAST")
    private val serializer by lazy(LazyThreadSafetyMode.PUBLICATION) { factory() as KSerializer<T> }

    override val descriptor: SerialDescriptor get() = serializer.descriptor

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(serializer, value)

    override fun deserialize(decoder: Decoder): T = decoder.decodeSerializableValue(serializer)
}

/**
 * A required element's value for the constructors the serializers call with a mask of the
 * elements they read: MissingFieldException when [bit] is not in [seen].
 */
@OptIn(ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
fun <T> required(seen: Int, bit: Int, value: T?, name: String, descriptor: SerialDescriptor): T =
    if (seen and bit != 0) value as T else throw MissingFieldException(name, descriptor.serialName)
