/*
 * Reads and writes a TilesCarouselHeader as a one-element structure whose single string is stored
 * under the serial name "header_". An empty string is treated as the default and is left out on
 * output unless the format asks for defaults. Decoding records whether the element appeared in a
 * bit mask that is passed to the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.TilesCarouselHeader
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TilesCarouselHeaderSerializer : GeneratedSerializer<TilesCarouselHeader> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TilesCarouselHeader", this, 1).apply {
        // The serial name has a trailing underscore while the property is header, so encoded data
        // uses the key "header_" and not "header".
        addElement("header_", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
        )
    }

    override fun serialize(encoder: Encoder, value: TilesCarouselHeader) {
        val composite = encoder.beginStructure(descriptor)
        // A header of "" is omitted by default, while any non-empty header is written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.header != "") {
            composite.encodeStringElement(descriptor, 0, value.header)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TilesCarouselHeader {
        val composite = decoder.beginStructure(descriptor)
        var header: String? = null
        var reading = true
        // bit mask of the fields that were read
        var seen = 0
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                // A repeated element simply overwrites header, so the last value read wins.
                header = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            } else {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // With no header element in the input, header stays null and seen stays 0 when they reach
        // the constructor.
        return TilesCarouselHeader(seen, header)
    }
}
