/*
 * Checks the kotlinx.serialization serializers for onboarding injection models, timeline keys, a
 * reactive trigger context and a server journal. roundTrip decodes a JSON sample, re-encodes it
 * and demands identical text, so each sample must match the encoder exactly: key order, no spaces,
 * and no fields left at their defaults. Other tests require that a missing required field raises
 * MissingFieldException, and that an element index past a descriptor's end or an unknown type name
 * raises SerializationException. The last test requires that every factory index from -1 to 29
 * builds without throwing.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RelevancePrompt
import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment
import com.x.thrift.onboarding.injections.thriftjava.SettingsValue
import com.x.thrift.onboarding.injections.thriftjava.SurveyKeySegmentIdPair
import com.x.thrift.onboarding.injections.thriftjava.TilesCarousel
import com.x.thrift.onboarding.injections.thriftjava.TimelineContent
import com.x.thrift.onboarding.injections.thriftjava.Url
import com.x.thrift.onboarding.injections.thriftjava.UrlType
import com.x.thrift.onboarding.injections.thriftjava.UserFollowPrompt
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Url`
import com.x.thrift.onboarding.task.service.flows.thriftjava.ServerJournal
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveTriggerContext
import gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$CommunityFilteredTimeline`
import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$CommunityTimeline`
import gen.twitter.strato.graphql.timelines.timeline_keys.`TimelineKey$VitFollowersTimeline`
import io.intercom.android.sdk.ui.theme.a_2
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class PayloadSerializersTest {
    /**
     * Prefixes for the fully qualified names the polymorphic "type" discriminator carries.
     */
    private val model = "com.x.thrift.onboarding.injections.thriftjava"
    private val keys = "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey"

    /**
     * Returns the decoded value so callers can also check fields.
     */
    private fun <T> roundTrip(serializer: KSerializer<T>, text: String): T {
        val value = Json.decodeFromString(serializer, text)
        assertEquals(text, Json.encodeToString(serializer, value))
        return value
    }

    @Test
    fun onboardingPayloadsRoundTripThroughTheirSerializers() {
        // The polymorphic ref keeps its payload under a named field, url. The ReactiveTrigger and
        // ReferenceObject.TwitterList samples below nest theirs under "value".
        val rich = roundTrip(RichText.serializer(), """{"text":"hi @a","entities":[{"fromIndex":3,"toIndex":5,"ref":{"type":"$model.ReferenceObject.Url","url":{"urlType":"DEEP_LINK","url":"x://y"}},"format":"BOLD"}],"alignment":"CENTER"}""")
        assertEquals(RichTextAlignment.CENTER, rich.alignment)
        assertEquals(`ReferenceObject$Url`(Url(UrlType.DEEP_LINK, "x://y")), rich.entities.single().ref)
        // Only entities is required, as the {"text":"t"} case in the missing-field test shows.
        // text and alignment take defaults when absent.
        assertEquals(RichText(entities = emptyList()), Json.decodeFromString(RichText.serializer(), """{"entities":[]}"""))
        roundTrip(SettingsValue.serializer(), """{"valueType":"STRING","valueData":{}}""")
        assertEquals(5L, roundTrip(SurveyKeySegmentIdPair.serializer(), """{"surveyKey":{},"segmentId":5}""").segmentId)
        // entryId is absent in the JSON, decodes to "", and is not written back. entry is the
        // required field here.
        assertEquals("", roundTrip(TimelineContent.serializer(), """{"entry":{"type":"$model.TimelineEntry.Tweet","tweet":{}}}""").entryId)
        roundTrip(ReactiveTrigger.serializer(), """{"type":"$model.ReactiveTrigger.TweetReactiveTrigger","value":{"action":"LIKE"}}""")
        roundTrip(ReactiveTrigger.serializer(), """{"type":"$model.ReactiveTrigger.TimelineItemReactiveTriggers","value":{}}""")
        roundTrip(ReferenceObject.serializer(), """{"type":"$model.ReferenceObject.TwitterList","value":{}}""")
        // valueType alone is enough for a SettingsValue, while valueData may be left out.
        roundTrip(ListSerializer(SettingsValue.serializer()), """[{"valueType":"BOOLEAN"}]""")
    }

    @Test
    fun injectionModelsRoundTrip() {
        // The JSON key header_ appears at two levels. The inner one is read back through the
        // property header, as the next line checks.
        val carousel = roundTrip(TilesCarousel.serializer(), """{"header_":{"header_":"Picks"},"tiles":[{"url":{"urlType":"EXTERNAL_URL","url":"https://example.com/a","urtEndpointOptions":{"requestParams":{"q":"1"},"timeline":{"type":"$keys.CommunityTimeline","communityTimelineId":42}}},"content":{"type":"$model.TileContent.CallToAction","callToAction":{"text":"Go"}},"clientEventInfo":{"component":"c"}}],"isPinnedEntry":true,"clientEventInfo":{},"feedbackInfo":{"actions":[{"type":"$model.FeedbackAction.DismissAction","value":{"prompt":"p"}}]}}""")
        assertEquals("Picks", carousel.header_?.header)
        assertEquals(`TimelineKey$CommunityTimeline`(42), carousel.tiles.single().url?.urtEndpointOptions?.timeline)
        roundTrip(RelevancePrompt.serializer(), """{"title":{"entities":[]},"isRelevantButton":{"text":"Yes"},"notRelevantButton":{"text":"No","behavior":{"type":"$model.ButtonBehavior.Dismiss"}},"displayType":"COMPACT","impressionCallbacks":[{"endpoint":"/cb"}],"requestedPosition":2}""")
        val prompt = roundTrip(UserFollowPrompt.serializer(), """{"followedUserIds":[1,2],"clientEventInfo":{}}""")
        // userId is absent, decodes to 0L, and is not written back.
        assertEquals(0L, prompt.userId)
    }

    @Test
    fun timelineKeysRoundTripThroughTheThemeFactorysSerializer() {
        // Covers an object key with only its type, a value under communityFilteredTimelineValue,
        // an explicit "value":null, which must survive the round trip, and Unknown.
        val list = roundTrip(ListSerializer(TimelineKey.serializer()), """[{"type":"$keys.HomeTimeline"},{"type":"$keys.CommunityFilteredTimeline","communityFilteredTimelineValue":{"filterId":7}},{"type":"$keys.VitFollowersTimeline","value":null},{"type":"$keys.Unknown"}]""")
        assertEquals(listOf(TimelineKey.HomeTimeline, `TimelineKey$CommunityFilteredTimeline`(CommunityFilteredTimeline(7)), `TimelineKey$VitFollowersTimeline`(null), TimelineKey.Unknown), list)
        // The serializer returned by a_2(19) is expected to decode "{}", which has no type at all,
        // as TimelineKey.Unknown rather than fail.
        assertEquals(TimelineKey.Unknown, Json.decodeFromString(a_2(19)() as KSerializer<*>, "{}"))
    }

    @Test
    fun taskContextAndServerJournalRoundTrip() {
        val context = roundTrip(ReactiveTriggerContext.serializer(), """{"triggerableContent":[{"entry":{"type":"com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Tweet"}}]}""")
        assertEquals(1, context.triggerableContent.size)
        val journal = roundTrip(ServerJournal.serializer(), """{"serverJournalEntries":[{"userCreateResult":{}},{}]}""")
        // The empty second entry decodes with a null userCreateResult. Unlike the explicit null in
        // the timeline-key sample, this null is left out when encoding.
        assertEquals(null, journal.serverJournalEntries[1].userCreateResult)
    }

    @Test
    fun missingRequiredFieldsAreReported() {
        // Each sample lacks exactly one required field. The sample text is passed as the assertion
        // message, so a failure names the case.
        listOf(
            RichText.serializer() to """{"text":"t"}""",
            SurveyKeySegmentIdPair.serializer() to """{"surveyKey":{}}""",
            TimelineContent.serializer() to """{"entryId":"e"}""",
            SettingsValue.serializer() to """{"valueData":{}}""",
            ServerJournal.serializer() to "{}",
            ReactiveTriggerContext.serializer() to "{}",
            ReactiveTrigger.serializer() to """{"type":"$model.ReactiveTrigger.TweetReactiveTrigger"}""",
            ReferenceObject.serializer() to """{"type":"$model.ReferenceObject.TwitterList"}""",
        ).forEach { (serializer, text) ->
            assertThrows(text, MissingFieldException::class.java) { Json.decodeFromString(serializer, text) }
        }
    }

    /** A decoder that reports [index] as the next element, as a format with more fields would. */
    private class IndexDecoder(private val index: Int) : AbstractDecoder() {
        /**
         * AbstractDecoder leaves serializersModule abstract, so one has to be supplied.
         */
        override val serializersModule = EmptySerializersModule()

        /**
         * Returns the same index on every call, so the serializer's first decoded index is already
         * out of range.
         */
        override fun decodeElementIndex(descriptor: SerialDescriptor) = index
    }

    @Test
    fun unknownFieldsAndTypesAreRejected() {
        listOf<KSerializer<*>>(RichTextSerializer, SettingsValueSerializer, TilesCarouselHeaderSerializer, TwitterListSerializer,
            SurveyKeySegmentIdPairSerializer, DismissActionSerializer, TimelineItemReactiveTriggersSerializer,
            app.tasks.serializers.ReactiveTriggerContextSerializer, serializers.ServerJournalSerializer,
        ).forEach { serializer ->
            val index = serializer.descriptor.elementsCount
            val error = assertThrows(SerializationException::class.java) { serializer.deserialize(IndexDecoder(index)) }
            assertEquals("An unknown field for index $index", error.message)
        }
        // A type name that matches no subclass is refused, both for TimelineKey and for
        // ReferenceObject.
        assertThrows(SerializationException::class.java) { Json.decodeFromString(TimelineKey.serializer(), """{"type":"$keys.Nope"}""") }
        assertThrows(SerializationException::class.java) { Json.decodeFromString(ReferenceObject.serializer(), """{"type":"$model.ReferenceObject.Nope"}""") }
    }

    @Test
    fun everyFactoryEntryBuilds() {
        // The test passes only if every factory builds its entry for each index in the range, -1
        // included, without throwing.
        for (index in -1..29) {
            SerializerFactory(index)()
            SerializerFactory2(index)()
            SerializerProvider(index)()
            serializers.SerializerFactory(index)()
            app.tasks.serializers.SerializerProvider(index)()
            a_2(index)()
        }
    }
}
