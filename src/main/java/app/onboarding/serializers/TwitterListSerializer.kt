/*
 * Encodes the TwitterList case of ReferenceObject as a one-element structure whose single element,
 * named value, holds a RichTextList through RichTextListSerializer. serialize writes that element,
 * and deserialize reads it back, throws on any index other than 0 and fails when the element is
 * absent. SerializerProvider id 23 pairs this object with the TwitterList class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$TwitterList` as TwitterList
import com.x.thrift.onboarding.injections.thriftjava.RichTextList

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TwitterListSerializer : GeneratedSerializer<TwitterList> {
    /**
     * A sealed serializer sees this dotted serial name as the subclass tag, so changing it changes
     * the encoded data.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.TwitterList",
        this,
        1
    ).apply {
        // The element is named value although the property read and written is twitterList, so
        // input must carry it under value.
        addElement("value", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(RichTextListSerializer)

    override fun serialize(encoder: Encoder, value: TwitterList) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, RichTextListSerializer, value.twitterList)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): TwitterList {
        var twitterList: RichTextList? = null

        var twitterListIsSet = false

        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    twitterList = composite.decodeSerializableElement(
                        descriptor,
                        idx,
                        RichTextListSerializer,
                        twitterList
                    )
                    twitterListIsSet = true
                }
                else -> throw UnknownFieldException(idx)
            }
        }

        composite.endStructure(descriptor)

        // An empty structure ends the loop at once and lands here, reporting value as missing.
        if (!twitterListIsSet) {
            throw MissingFieldException("value", descriptor.serialName)
        }

        return TwitterList(twitterList!!)
    }
}
