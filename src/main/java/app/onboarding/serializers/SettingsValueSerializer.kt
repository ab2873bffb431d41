/*
 * Converts SettingsValue to and from a two-element structure. Element 0 holds the required
 * valueType, encoded with the first entry of SettingsValue.typeSerializers, and element 1 holds an
 * optional, nullable valueData encoded with SettingsValueDataSerializer. Decoding records in a
 * bitmask which elements appeared and hands that mask with both fields to the SettingsValue
 * constructor. Encoding always writes valueType and writes valueData only under a condition.
 * Element indices, descriptor entries and childSerializers must stay in the same order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.SettingsValue
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueData
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SettingsValueSerializer : GeneratedSerializer<SettingsValue> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.SettingsValue", this, 2).apply {
        addElement("valueType", false)
        addElement("valueData", true)
    }

    /**
     * Element 1 is wrapped in nullable so the child list matches the nullable decode and encode
     * calls used for valueData.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SettingsValue.typeSerializers[0].value, SettingsValueDataSerializer.nullable)
    override fun deserialize(decoder: Decoder): SettingsValue {
        val typeArgs = SettingsValue.typeSerializers
        val input = decoder.beginStructure(descriptor)
        // Bit 1 stands for valueType and bit 2 for valueData. Input with only valueType gives set
        // = 1, and input with both gives 3, so an absent valueData and an explicit null reach the
        // constructor with different masks.
        var set = 0
        var field0: SettingsValueType? = null

        var field1: SettingsValueData? = null

        var endOfInput = false
        while (!endOfInput)
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> endOfInput = true
                0 -> {
                    field0 = input.decodeSerializableElement(descriptor, 0, typeArgs[0].value, field0)
                    set = set or 1
                }
                1 -> {
                    field1 = input.decodeNullableSerializableElement(descriptor, 1, SettingsValueDataSerializer, field1)
                    set = set or 2
                }
                else -> throw UnknownFieldException(i)
            }

        input.endStructure(descriptor)
        return SettingsValue(set, field0, field1)
    }

    override fun serialize(encoder: Encoder, obj: SettingsValue) {
        val typeArgs = SettingsValue.typeSerializers
        val output = encoder.beginStructure(descriptor)
        val value = obj.valueType
        output.encodeSerializableElement(descriptor, 0, typeArgs[0].value, value)
        // With a format that does not encode defaults, a null valueData leaves element 1 out of
        // the output entirely.
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.valueData != null) {
            output.encodeNullableSerializableElement(descriptor, 1, SettingsValueDataSerializer, obj.valueData)
        }
        output.endStructure(descriptor)
    }
}
