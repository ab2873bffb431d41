// Stand-in for kotlinx.serialization's SealedClassSerializer under an invented name: its class
// annotations are set after construction, so the library's serializer is built on first use; values
// pass through the encoder, so a format sees that serializer itself.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package polymorphic

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlin.reflect.KClass

class PolymorphicSerializer<T : Any>(
    serialName: String,
    baseClass: KClass<T>,
    subclasses: Array<KClass<out T>>,
    subclassSerializers: Array<KSerializer<*>>,
) : KSerializer<T> {
    var classAnnotations: List<Annotation> = emptyList()

    @Suppress("UNCHECKED_CAST")
    private val sealed by lazy(LazyThreadSafetyMode.PUBLICATION) {
        SealedClassSerializer(serialName, baseClass, subclasses,
            subclassSerializers as Array<KSerializer<out T>>, classAnnotations.toTypedArray())
    }

    override val descriptor: SerialDescriptor get() = sealed.descriptor

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeSerializableValue(sealed, value)

    override fun deserialize(decoder: Decoder): T = decoder.decodeSerializableValue(sealed)
}
