/*
 * Reads and writes CustomizationState as a two-element structure whose elements are both marked
 * optional, so either may be absent from the input. Decoding starts from the same defaults as the
 * data class (false and null) and overwrites them only for the elements present. Encoding leaves
 * out values equal to those defaults unless the format asks for defaults.
 */
package app.customize

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CustomizationStateSerializer : GeneratedSerializer<CustomizationState> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.x.grok.history.settings.customize.GrokCustomizationState", this, 2).apply {
            addElement("isEnabled", isOptional = true)
            addElement(
                "selectedPreset",
                isOptional = true,
            )
        }

    /**
     * Order must match element indices: 0 is the Boolean, 1 is the nullable preset.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(),
            GrokCustomizationPreset.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
        var isEnabled: Boolean = false
        var selectedPreset: GrokCustomizationPreset? = null

        // Reads elements in whatever order the format yields them until DECODE_DONE; an index
        // beyond 1 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> isEnabled = decodeBooleanElement(descriptor, index)
                // The current value is passed as the previous value, so a repeated key is handled
                // by the preset serializer instead of being ignored.
                1 -> selectedPreset =
                    decodeNullableSerializableElement(descriptor, index, GrokCustomizationPreset.serializer(), selectedPreset)
                else -> throw UnknownFieldException(index)
            }
        }

        CustomizationState(
            isEnabled = isEnabled,
            selectedPreset = selectedPreset,
        )
    }

    /**
     * With defaults not forced, a state of (false, null) writes no elements, and (true, null)
     * writes only isEnabled.
     */
    override fun serialize(encoder: Encoder, value: CustomizationState) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.isEnabled) {
            encodeBooleanElement(descriptor, 0, value.isEnabled)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.selectedPreset != null) {
            encodeNullableSerializableElement(
                descriptor,
                1,
                GrokCustomizationPreset.serializer(),
                value.selectedPreset,
            )
        }
    }
}
