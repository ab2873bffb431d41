/*
 * Converts TimelineContent to a two-element structure, an optional entryId string and a required
 * entry, and back. The entry serializer comes from slot 1 of TimelineContent.lazySerializers in
 * childSerializers, serialize and deserialize alike, so that table must be readable before any of
 * them runs. Decoding loops until the decoder signals the end, stores each value as it arrives and
 * notes each arrival in a bit mask for the constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.TimelineContent
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
object TimelineContentSerializer : GeneratedSerializer<TimelineContent> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.x.thrift.onboarding.injections.thriftjava.TimelineContent", this, 2).apply {
        // EntryId is optional, with "" as the default that serialize checks. Entry is required and
        // is always written.
        addElement("entryId", true)
        addElement("entry", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 0 of the table is not read, because entryId uses the built-in String serializer.
        val serializers = TimelineContent.lazySerializers
        return arrayOf(
            String.serializer(),
            serializers[1].value as KSerializer<*>,
        )
    }

    override fun serialize(encoder: Encoder, value: TimelineContent) {
        val composite = encoder.beginStructure(descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.entryId != "") {
            composite.encodeStringElement(descriptor, 0, value.entryId)
        }
        // The serializer is read from the table on each call. It is typed as Any?, which is why it
        // is cast to KSerializer<Any?>.
        val entrySerializer = TimelineContent.lazySerializers[1].value as KSerializer<Any?>
        composite.encodeSerializableElement(descriptor, 1, entrySerializer, value.entry)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TimelineContent {
        val serializers = TimelineContent.lazySerializers
        val composite = decoder.beginStructure(descriptor)
        var entryId: String? = null
        var entry: TimelineEntry? = null
        var reading = true
        // bit mask of the fields that were read
        var seen = 0
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else if (index == 0) {
                entryId = composite.decodeStringElement(descriptor, 0)
                seen = seen or 1
            } else if (index == 1) {
                val entrySerializer = serializers[1].value as KSerializer<Any?>
                // The decoded value is cast to TimelineEntry?, so slot 1 must hold a serializer
                // producing that type. The earlier entry is passed as the previous value.
                entry = composite.decodeSerializableElement(descriptor, 1, entrySerializer, entry) as TimelineEntry?
                seen = seen or 2
            } else {
                throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Example: input containing only entry sets seen = 2, and entryId reaches the constructor
        // as null.
        return TimelineContent(seen, entryId, entry)
    }
}
