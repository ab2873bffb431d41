/*
 * Maps RichText to a four-element structure (text, entities, rtl, alignment) and back. The
 * entities and alignment serializers are looked up at call time in RichText.lazySerializers by
 * element index. Text and rtl use the built-in String and nullable Boolean serializers instead.
 * Optional elements that hold their default are skipped on output unless the format asks for
 * defaults. Decoding records each element it receives in a bit mask that is handed to the
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment
import com.x.thrift.onboarding.injections.thriftjava.RichTextEntity
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
object RichTextSerializer : GeneratedSerializer<RichText> {

    /**
     * Only entities is required. The other three are optional, which matches the default checks in
     * serialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.RichText", this, 4).apply {
        addElement("text", true)
        addElement("entities", false)
        addElement("rtl", true)
        addElement("alignment", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slots 0 and 2 of the table are not read here, because those elements use fixed built-in
        // serializers.
        val serializers = RichText.lazySerializers
        return arrayOf(
            String.serializer(),
            serializers[1].value as KSerializer<*>,
            Boolean.serializer().nullable,
            (serializers[3].value as KSerializer<Any>).nullable,
        )
    }

    override fun serialize(encoder: Encoder, value: RichText) {
        val serializers = RichText.lazySerializers
        val composite = encoder.beginStructure(descriptor)
        // An empty string counts as the default. "" is skipped unless the format requests
        // defaults, while a non-empty value such as "Hi" is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.text != "") {
            composite.encodeStringElement(descriptor, 0, value.text)
        }
        val entitiesSerializer = serializers[1].value as KSerializer<Any?>
        // Entities has no default check, so it is written on every call, matching its required
        // flag.
        composite.encodeSerializableElement(descriptor, 1, entitiesSerializer, value.entities)
        // Null is the default for rtl and alignment. A null value is emitted only when the format
        // asks for defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.rtl != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.rtl)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.alignment != null) {
            val alignmentSerializer = serializers[3].value as KSerializer<Any>
            composite.encodeNullableSerializableElement(descriptor, 3, alignmentSerializer, value.alignment)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): RichText {
        val serializers = RichText.lazySerializers
        val composite = decoder.beginStructure(descriptor)
        var text: String? = null
        var entities: List<RichTextEntity>? = null
        var rtl: Boolean? = null
        var alignment: RichTextAlignment? = null
        var reading = true
        // bit mask of the fields that were read
        var seen = 0
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                text = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                val entitiesSerializer = serializers[1].value as KSerializer<Any?>
                // The cast to List<RichTextEntity>? depends on slot 1 producing a list serializer.
                // Passing the earlier list lets a repeated element be decoded together with what
                // was already read.
                entities = composite.decodeSerializableElement(descriptor, 1, entitiesSerializer, entities) as List<RichTextEntity>?
                seen = seen or 2
            } else if (index == 2) {
                rtl = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), rtl)
                seen = seen or 4
            } else if (index == 3) {
                val alignmentSerializer = serializers[3].value as KSerializer<Any>
                alignment = composite.decodeNullableSerializableElement(descriptor, 3, alignmentSerializer, alignment) as RichTextAlignment?
                seen = seen or 8
            } else {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Worked mask: input holding only text and rtl gives seen = 1 or 4 = 5. Entities and
        // alignment then reach the constructor as null.
        return RichText(seen, text, entities, rtl, alignment)
    }
}
