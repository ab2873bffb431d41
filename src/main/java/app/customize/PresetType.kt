/*
 * Declares the preset kinds as a sealed interface with four data-object subtypes, serialized by a
 * polymorphic serializer that delegates to GrokCustomizationPresetTypeSerializer's sealed
 * serializer. Encoding looks up a subtype's serializer from the value, decoding from the class
 * name read from the input, and the shared descriptor keeps both sides agreeing on the format.
 */
package app.customize

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.AbstractPolymorphicSerializer

/** The kind of a customization preset; stored through GrokCustomizationPresetTypeSerializer. */
@Serializable(with = PresetTypeSerializer::class)
sealed interface PresetType

data object Concise : PresetType

data object CustomDraft : PresetType

data object Formal : PresetType

data object Socratic : PresetType

/** Hands each subtype to GrokCustomizationPresetTypeSerializer's sealed serializer, as a polymorphic serializer. */
object PresetTypeSerializer : AbstractPolymorphicSerializer<PresetType>() {
    /**
     * The cast runs once, when the object is first used, and throws a ClassCastException if that
     * serializer is not a SealedClassSerializer.
     */
    private val sealed = GrokCustomizationPresetTypeSerializer.serializer() as SealedClassSerializer<PresetType>
    override val baseClass = PresetType::class
    override val descriptor get() = sealed.descriptor

    /**
     * A null result for an unknown class name makes the base class's lookup throw a
     * SerializationException.
     */
    override fun findPolymorphicSerializerOrNull(decoder: CompositeDecoder, klassName: String?): DeserializationStrategy<PresetType>? =
        sealed.findPolymorphicSerializerOrNull(decoder, klassName)

    override fun findPolymorphicSerializerOrNull(encoder: Encoder, value: PresetType): SerializationStrategy<PresetType>? =
        sealed.findPolymorphicSerializerOrNull(encoder, value)
}
