/*
 * Reads and writes UnknownState as a structure of two required strings: title at index 0 and
 * description at index 1. The element order in the descriptor, in childSerializers and in the
 * index constants of deserialize and serialize must stay in step, because decoders report fields
 * by these indices.
 */
package app.customize

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object UnknownPresetSerializer : GeneratedSerializer<UnknownState> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.x.grok.history.settings.customize.GrokCustomizationPresetType.Unknown",
        generatedSerializer = this,
        elementsCount = 2
    ).also {
        it.addElement(
            name = "title",
            isOptional = false
        )
        it.addElement(
            name = "description",
            isOptional = false
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(decoder: Decoder): UnknownState {
        var string: String? = null
        var string2: String? = null
        // Bit mask of the elements that were read
        var seen = 0
        val decoder2 = decoder.beginStructure(
            descriptor = descriptor
        )
        var reading = true

        // Elements may arrive in any order. The loop ends only when decodeElementIndex returns -1,
        // and a repeated index overwrites the earlier value.
        while (reading) {
            when (val index = decoder2.decodeElementIndex(
                descriptor = descriptor
            )) {
                -1 -> {
                    reading = false
                }
                0 -> {
                    string = decoder2.decodeStringElement(
                        descriptor = descriptor,
                        index = 0
                    )
                    // Bit 1 marks that the title was read.
                    seen = seen or 1
                }
                1 -> {
                    string2 = decoder2.decodeStringElement(
                        descriptor = descriptor,
                        index = 1
                    )
                    // Bit 2 marks that the description was read.
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(
                    index = index
                )
            }
        }
        decoder2.endStructure(
            descriptor = descriptor
        )
        // For example, input with only a title leaves seen at 1, so this throws a missing-field
        // exception for the description.
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, descriptor)
        }
        // This is reached only when both bits are set, so both strings have been assigned.
        return UnknownState(
            title = string!!,
            description = string2!!
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: UnknownState
    ) {
        // Both fields are always written, in index order, because neither is optional.
        val decoder2 = encoder.beginStructure(
            descriptor = descriptor
        )
        decoder2.encodeStringElement(
            descriptor = descriptor,
            index = 0,
            value = value.title
        )
        decoder2.encodeStringElement(
            descriptor = descriptor,
            index = 1,
            value = value.description
        )
        decoder2.endStructure(
            descriptor = descriptor
        )
    }
}
