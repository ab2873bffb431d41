/*
 * Converts ReactiveTrigger.TimelineItemReactiveTriggers to and from a structure with one required
 * element, "value", whose TimelineItemReactiveTriggers content is handled by
 * TimelineItemReactiveTriggersDataSerializer. Decoding loops over element indices until
 * DECODE_DONE, notes in a bitmask whether element 0 was seen, and gives that mask with the decoded
 * content to the wrapper's constructor. Encoding writes the wrapper's value property as element 0.
 * childSerializers, the descriptor and both directions must name the same inner serializer at
 * index 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TimelineItemReactiveTriggersSerializer : GeneratedSerializer<ReactiveTrigger.TimelineItemReactiveTriggers> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.TimelineItemReactiveTriggers", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TimelineItemReactiveTriggersDataSerializer)
    override fun deserialize(decoder: Decoder): ReactiveTrigger.TimelineItemReactiveTriggers {
        val input = decoder.beginStructure(descriptor)
        // set becomes 1 once element 0 is decoded and stays 0 for an empty structure, in which
        // case field0 reaches the constructor as null.
        var set = 0
        var field0: TimelineItemReactiveTriggers? = null

        var endOfInput = false
        while (!endOfInput)
            // Indices outside the single declared element throw UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> endOfInput = true
                0 -> {
                    field0 = input.decodeSerializableElement(descriptor, 0, TimelineItemReactiveTriggersDataSerializer, field0)
                    set = set or 1
                }
                else -> throw UnknownFieldException(i)
            }

        input.endStructure(descriptor)
        return ReactiveTrigger.TimelineItemReactiveTriggers(set, field0)
    }

    override fun serialize(encoder: Encoder, obj: ReactiveTrigger.TimelineItemReactiveTriggers) {
        val output = encoder.beginStructure(descriptor)
        val value = obj.value
        output.encodeSerializableElement(descriptor, 0, TimelineItemReactiveTriggersDataSerializer, value)
        output.endStructure(descriptor)
    }
}
