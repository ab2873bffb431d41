/*
 * Reads and writes ReactiveTriggerContext as a structure with one element, triggerableContent,
 * using the element serializer held lazily in ReactiveTriggerContext.childSerializers[0]. The
 * descriptor declares that element at index 0. serialize writes it at that index. deserialize
 * reads element indices until the decoder reports the end, then passes a seen-fields mask and the
 * value to the constructor.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.tasks.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ReactiveTriggerContext
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ReactiveTriggerContextSerializer : GeneratedSerializer<ReactiveTriggerContext> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.task.service.thriftjava.ReactiveTriggerContext",
        this,
        1
    ).apply {
        // Declared as not optional, so the descriptor marks this element as required.
        addElement("triggerableContent", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ReactiveTriggerContext.childSerializers[0].value as KSerializer<*>)
    }

    override fun serialize(encoder: Encoder, value: ReactiveTriggerContext) {
        val desc = this.descriptor
        val output = encoder.beginStructure(desc)
        // Cast to KSerializer<Any?> so the untyped field value can be passed without a checked
        // cast.
        val serializer0 = ReactiveTriggerContext.childSerializers[0].value as KSerializer<Any?>
        val arg0 = value.triggerableContent
        output.encodeSerializableElement(desc, 0, serializer0, arg0)
        output.endStructure(desc)
    }

    override fun deserialize(decoder: Decoder): ReactiveTriggerContext {
        val desc = this.descriptor
        val input = decoder.beginStructure(desc)
        val serializers = ReactiveTriggerContext.childSerializers
        var done = false
        // Bit 0 is set once index 0 is read; it stays 0 if the input has no triggerableContent.
        var fieldSet = 0
        var value0: List<*>? = null
        var index: Int
        do {
            index = input.decodeElementIndex(desc)
            when (index) {
                -1 -> done = true
                0 -> {
                    value0 = input.decodeSerializableElement(
                        desc,
                        0,
                        serializers[0].value as KSerializer<Any?>,
                        value0
                    ) as List<*>?
                    fieldSet = 1
                }
                else -> throw UnknownFieldException(index)
            }
        } while (!done)
        // Must follow the loop so the decoder closes the structure it opened with beginStructure.
        input.endStructure(desc)
        return ReactiveTriggerContext(fieldSet, value0)
    }
}
