/*
 * Converts an ImmediateReaction.FullCover wrapper to and from a one-element structure whose only
 * element, "value", holds a FullCover written and read by FullCoverSerializer. Encoding opens the
 * structure, writes that element and closes it. Decoding loops over element indices until the
 * decoder signals the end, and records in a bit mask whether the element arrived; the mask goes to
 * the constructor with the decoded value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FullCover
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ImmediateReactionFullCoverSerializer : GeneratedSerializer<ImmediateReaction.FullCover> {

    /**
     * Element 0 is marked required (isOptional is false), so there is no default value to leave
     * out when encoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.FullCover", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            FullCoverSerializer,
        )
    }

    override fun serialize(encoder: Encoder, value: ImmediateReaction.FullCover) {
        val composite = encoder.beginStructure(descriptor)
        val serializer = FullCoverSerializer
        // The element is written with no shouldEncodeElementDefault check, because a required
        // element is always emitted.
        composite.encodeSerializableElement(descriptor, 0, serializer, value.value)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ImmediateReaction.FullCover {
        val composite = decoder.beginStructure(descriptor)
        var cover: FullCover? = null
        var reading = true
        // bit mask of the fields that were read
        var seen = 0
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                val serializer = FullCoverSerializer
                // The cover decoded so far is passed as the previous value, so a repeated "value"
                // key is decoded against the earlier result instead of starting from null.
                cover = composite.decodeSerializableElement(descriptor, 0, serializer, cover)
                seen = seen or 1
            } else {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // If the input had no "value" element, cover is still null and seen is 0 when both reach
        // the constructor.
        return ImmediateReaction.FullCover(seen, cover)
    }
}
