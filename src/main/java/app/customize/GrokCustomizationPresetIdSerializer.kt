/*
 * Hand-written kotlinx serializer that stores a PresetId as a structure with one required string
 * element, value. Decoding loops over element indices until the decoder signals the end, throws on
 * any unknown index, and fails when value never appears. Encoding writes that single element.
 */
package app.customize

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object GrokCustomizationPresetIdSerializer : GeneratedSerializer<PresetId> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.grok.history.settings.customize.GrokCustomizationPresetId",
        generatedSerializer = this,
        elementsCount = 1
    ).apply {
        // false marks value as required, not optional.
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): PresetId {
        return decoder.decodeStructure(
            descriptor,
            {
                var valueValue: String? = null
                // Records whether value was read; the missing-field check compares this count
                // against the one required element.
                var valueInitedCount = 0
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        - 1 -> break
                        0 -> {
                            valueValue = decodeStringElement(descriptor, index)
                            valueInitedCount = 1
                        }

                        else -> throw UnknownFieldException(index)
                    }
                }
                // For example, input with no value element leaves the count at 0, so decoding
                // throws before any PresetId is built.
                if (valueInitedCount != 1) {
                    throwMissingFieldException(valueInitedCount, 1, descriptor)
                }
                PresetId(
                    value = checkNotNull(valueValue)
                )
            },
        )
    }

    override fun serialize(encoder: Encoder, value: PresetId) {
        return encoder.encodeStructure(descriptor) {
            // Index 0 matches the only element added to the descriptor.
            encodeStringElement(descriptor, 0, value.value)
        }
    }
}
