/*
 * Converts ReactiveTrigger.TweetReactiveTrigger to and from a structure whose single required
 * element "value" carries a TweetReactiveTrigger, delegated to
 * TweetReactiveTriggerValueSerializer. The decoder reads indices until DECODE_DONE, keeps bit 1 of
 * a mask for element 0, and builds the wrapper from that mask and the decoded value. The encoder
 * writes the wrapper's value property at index 0 inside one structure. The inner serializer named
 * in childSerializers must be the one both directions use.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TweetReactiveTriggerSerializer : GeneratedSerializer<ReactiveTrigger.TweetReactiveTrigger> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.TweetReactiveTrigger", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(TweetReactiveTriggerValueSerializer)
    override fun deserialize(decoder: Decoder): ReactiveTrigger.TweetReactiveTrigger {
        val input = decoder.beginStructure(descriptor)
        // For example, input holding "value" ends with set = 1 and field0 decoded, while input
        // with no elements ends with set = 0 and field0 null.
        var set = 0
        var field0: TweetReactiveTrigger? = null

        var endOfInput = false
        while (!endOfInput)
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> endOfInput = true
                0 -> {
                    field0 = input.decodeSerializableElement(descriptor, 0, TweetReactiveTriggerValueSerializer, field0)
                    set = set or 1
                }
                else -> throw UnknownFieldException(i)
            }

        input.endStructure(descriptor)
        return ReactiveTrigger.TweetReactiveTrigger(set, field0)
    }

    override fun serialize(encoder: Encoder, obj: ReactiveTrigger.TweetReactiveTrigger) {
        val output = encoder.beginStructure(descriptor)
        val value = obj.value
        output.encodeSerializableElement(descriptor, 0, TweetReactiveTriggerValueSerializer, value)
        output.endStructure(descriptor)
    }
}
