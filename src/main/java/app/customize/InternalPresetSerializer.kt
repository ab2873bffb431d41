/*
 * Reads and writes InternalPreset as a structure of five elements that are all required: id,
 * title, description, prompt and isCustom. While decoding, a bitmask records which indices have
 * been read, and any missing element raises a missing-field error before the preset is built.
 * Encoding always writes all five elements in index order.
 */
package app.customize

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InternalPresetSerializer : GeneratedSerializer<InternalPreset> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.grok.history.settings.customize.InternalPreset", this, 5).apply {
            addElement("id")
            addElement("title")
            addElement("description")
            addElement("prompt")
            addElement("isCustom")
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            GrokCustomizationPresetIdSerializer,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Boolean.serializer(),
        )

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        // Bit 1 shl index is set for each element read; 0x1f means all five bits are set.
        var seen = 0
        var id: PresetId? = null
        var title: String? = null
        var description: String? = null
        var prompt: String? = null
        var isCustom: Boolean = false

        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The id goes through GrokCustomizationPresetIdSerializer, and the earlier
                    // value is passed on as the previous value for a repeated key.
                    id = decodeSerializableElement(descriptor, index, GrokCustomizationPresetIdSerializer, id)
                    seen = seen or 1
                }
                1 -> {
                    title = decodeStringElement(descriptor, index)
                    seen = seen or 2
                }
                2 -> {
                    description = decodeStringElement(descriptor, index)
                    seen = seen or 4
                }
                3 -> {
                    prompt = decodeStringElement(descriptor, index)
                    seen = seen or 8
                }
                4 -> {
                    isCustom = decodeBooleanElement(descriptor, index)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Every element is required.
        if (seen and 0x1f != 0x1f) {
            // For example, input without prompt leaves seen at 0x17. The call receives both masks,
            // so it can report the missing element names from the descriptor.
            throwMissingFieldException(seen, 0x1f, descriptor)
        }

        // The null assertions cannot fail here, because the mask check above guarantees every
        // field was assigned.
        InternalPreset(
            id = id!!,
            title = title!!,
            description = description!!,
            prompt = prompt!!,
            isCustom = isCustom,
        )
    }

    /**
     * Defaults are not skipped, so every preset produces all five elements.
     */
    override fun serialize(encoder: Encoder, value: InternalPreset) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, GrokCustomizationPresetIdSerializer, value.id)
        encodeStringElement(descriptor, 1, value.title)
        encodeStringElement(descriptor, 2, value.description)
        encodeStringElement(descriptor, 3, value.prompt)
        encodeBooleanElement(descriptor, 4, value.isCustom)
    }
}
