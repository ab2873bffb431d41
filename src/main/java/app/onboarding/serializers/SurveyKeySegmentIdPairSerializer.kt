/*
 * Encodes and decodes a SurveyKeySegmentIdPair as a two-element structure: element 0 is the survey
 * key through SurveyKeySerializer and element 1 is the segment id as a Long. serialize writes both
 * in index order, while deserialize accepts them in whatever order the decoder reports and then
 * requires that both were seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.SurveyKey
import com.x.thrift.onboarding.injections.thriftjava.SurveyKeySegmentIdPair

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SurveyKeySegmentIdPairSerializer : GeneratedSerializer<SurveyKeySegmentIdPair> {
    /**
     * The element names fix the keys used by named formats, and the false flag marks each as
     * required, which deserialize enforces itself.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.x.thrift.onboarding.injections.thriftjava.SurveyKeySegmentIdPair",
        this,
        2
    ).apply {
        addElement("surveyKey", false)
        addElement("segmentId", false)
    }

    /**
     * Order follows the descriptor indices: SurveyKeySerializer at 0, the Long serializer at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(SurveyKeySerializer, Long.serializer())

    override fun serialize(encoder: Encoder, value: SurveyKeySegmentIdPair) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, SurveyKeySerializer, value.surveyKey)
        composite.encodeLongElement(descriptor, 1, value.segmentId)
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SurveyKeySegmentIdPair {
        var surveyKey: SurveyKey? = null

        var surveyKeyIsSet = false
        // 0L is only a placeholder; the separate flag tells a real segment id of zero from a
        // missing field.
        var segmentId: Long = 0L

        var segmentIdIsSet = false

        val composite = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> break@loop
                0 -> {
                    // The earlier surveyKey is passed as the old value, so if index 0 repeats, the
                    // decoder receives the key read before.
                    surveyKey = composite.decodeSerializableElement(
                        descriptor,
                        idx,
                        SurveyKeySerializer,
                        surveyKey
                    )
                    surveyKeyIsSet = true
                }
                1 -> {
                    segmentId = composite.decodeLongElement(descriptor, idx)
                    segmentIdIsSet = true
                }
                else -> throw UnknownFieldException(idx)
            }
        }

        composite.endStructure(descriptor)

        // These checks run after endStructure; for example, input holding only segmentId 5 reads
        // fully and then fails here naming surveyKey.
        if (!surveyKeyIsSet) {
            throw MissingFieldException("surveyKey", descriptor.serialName)
        }

        if (!segmentIdIsSet) {
            throw MissingFieldException("segmentId", descriptor.serialName)
        }

        // surveyKeyIsSet means the decoder assigned a key, so the !! only narrows the type.
        return SurveyKeySegmentIdPair(
            surveyKey = surveyKey!!,
            segmentId = segmentId
        )
    }
}
