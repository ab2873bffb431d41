/*
 * Converts FeedbackAction.DismissAction to and from a one-element structure whose element "value"
 * holds a FeedbackActionConfig, with the inner encoding handed to FeedbackActionConfigSerializer.
 * Decoding walks element indices until DECODE_DONE, keeps a bitmask of the elements it met, and
 * passes that mask with the decoded config to the DismissAction constructor. Encoding writes the
 * dismissAction property as element 0. The descriptor, childSerializers and both directions must
 * agree on index 0 and its serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FeedbackAction
import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DismissActionSerializer : GeneratedSerializer<FeedbackAction.DismissAction> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.FeedbackAction.DismissAction", this, 1).apply {
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(FeedbackActionConfigSerializer)
    override fun deserialize(decoder: Decoder): FeedbackAction.DismissAction {
        val input = decoder.beginStructure(descriptor)
        // Bit 1 marks that element 0 was read. A structure carrying "value" leaves set at 1, while
        // an empty one leaves it at 0 with field0 still null, and the constructor receives both.
        var set = 0
        var field0: FeedbackActionConfig? = null

        var endOfInput = false
        while (!endOfInput)
            // An index the descriptor does not declare throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> endOfInput = true
                0 -> {
                    field0 = input.decodeSerializableElement(descriptor, 0, FeedbackActionConfigSerializer, field0)
                    set = set or 1
                }
                else -> throw UnknownFieldException(i)
            }

        input.endStructure(descriptor)
        return FeedbackAction.DismissAction(set, field0)
    }

    override fun serialize(encoder: Encoder, obj: FeedbackAction.DismissAction) {
        val output = encoder.beginStructure(descriptor)
        val value = obj.dismissAction
        output.encodeSerializableElement(descriptor, 0, FeedbackActionConfigSerializer, value)
        output.endStructure(descriptor)
    }
}
