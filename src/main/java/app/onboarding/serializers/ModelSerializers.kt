/*
 * Names each model's generated serializer for the onboarding models, so hand-written serializers
 * and factories can refer to them. All are top-level vals, so touching any one of them first
 * initialises every one in the file. Items without a named model keep the JSON object serializer
 * instead.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.Callback
import com.x.thrift.onboarding.injections.thriftjava.FeedbackActionConfig
import com.x.thrift.onboarding.injections.thriftjava.FullCover
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import com.x.thrift.onboarding.injections.thriftjava.RichTextEntity
import com.x.thrift.onboarding.injections.thriftjava.RichTextList
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueData
import com.x.thrift.onboarding.injections.thriftjava.SurveyKey
import com.x.thrift.onboarding.injections.thriftjava.Tile
import com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Cashtag`
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Hashtag`
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Mention`
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Url`
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$User`
import com.x.thrift.onboarding.injections.thriftjava.`TileContent$CallToAction`
import com.x.thrift.onboarding.injections.thriftjava.`TileContent$Standard`
import com.x.thrift.onboarding.injections.thriftjava.`TimelineEntry$Tweet`
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

// The element serializers that the hand-written serializers and the factories name: each is the
// model's own serializer. Items whose model no caller names are kept as the JSON objects they are.

val FeedbackActionConfigSerializer: KSerializer<FeedbackActionConfig> = FeedbackActionConfig.serializer()
/**
 * Each val is the model's own serializer(), unchanged, with no wrapping or custom handling.
 */
val FullCoverSerializer: KSerializer<FullCover> = FullCover.serializer()
val TimelineItemReactiveTriggersDataSerializer: KSerializer<TimelineItemReactiveTriggers> = TimelineItemReactiveTriggers.serializer()
val TweetReactiveTriggerValueSerializer: KSerializer<TweetReactiveTrigger> = TweetReactiveTrigger.serializer()
val RichTextListSerializer: KSerializer<RichTextList> = RichTextList.serializer()
val RichTextEntitySerializer: KSerializer<RichTextEntity> = RichTextEntity.serializer()
val SettingsValueDataSerializer: KSerializer<SettingsValueData> = SettingsValueData.serializer()
val SurveyKeySerializer: KSerializer<SurveyKey> = SurveyKey.serializer()
/**
 * Holds Callback's serializer, despite the name.
 */
val SerializerObjectMarker: KSerializer<Callback> = Callback.serializer()
/**
 * Nested reaction types are reached through ImmediateReaction, their enclosing type.
 */
val ImmediateHalfCoverSerializer: KSerializer<ImmediateReaction.HalfCover> = ImmediateReaction.HalfCover.serializer()
val SettingsListCoverSerializer: KSerializer<ImmediateReaction.SettingsListCover> = ImmediateReaction.SettingsListCover.serializer()
/**
 * The backticked names are nested classes written with a dollar sign, so the identifiers need
 * backticks.
 */
val CashtagSerializer: KSerializer<`ReferenceObject$Cashtag`> = `ReferenceObject$Cashtag`.serializer()
val HashtagSerializer: KSerializer<`ReferenceObject$Hashtag`> = `ReferenceObject$Hashtag`.serializer()
val MentionSerializer: KSerializer<`ReferenceObject$Mention`> = `ReferenceObject$Mention`.serializer()
val UrlSerializer: KSerializer<`ReferenceObject$Url`> = `ReferenceObject$Url`.serializer()
val UserSerializer: KSerializer<`ReferenceObject$User`> = `ReferenceObject$User`.serializer()
val TileSerializer: KSerializer<Tile> = Tile.serializer()
val TileContentCallToActionSerializer: KSerializer<`TileContent$CallToAction`> = `TileContent$CallToAction`.serializer()
val TileContentStandardSerializer: KSerializer<`TileContent$Standard`> = `TileContent$Standard`.serializer()
val TimelineEntryTweetSerializer: KSerializer<`TimelineEntry$Tweet`> = `TimelineEntry$Tweet`.serializer()
/**
 * The three TimelineReactionExecution cases each get their own serializer, and a caller chooses
 * which one applies.
 */
val TimelineReactionExecutionGraphQLRemoteSerializer: KSerializer<TimelineReactionExecution.GraphQLRemote> =
    TimelineReactionExecution.GraphQLRemote.serializer()
val TimelineReactionExecutionImmediateSerializer: KSerializer<TimelineReactionExecution.Immediate> =
    TimelineReactionExecution.Immediate.serializer()
val TimelineReactionExecutionRemoteSerializer: KSerializer<TimelineReactionExecution.Remote> =
    TimelineReactionExecution.Remote.serializer()
/**
 * These items decode as any JSON object without checking its fields. JsonObject's serializer works
 * only with a JSON encoder or decoder, and anything other than an object fails.
 */
val PromptListItemSerializer: KSerializer<JsonObject> = JsonObject.serializer()
val PipelineResultItemSerializer: KSerializer<JsonObject> = JsonObject.serializer()
val SettingsListCoverItemSerializer: KSerializer<JsonObject> = JsonObject.serializer()
