/*
 * Picks one serializer or adapter by an integer kind, so that a single `() -> Any` value can stand
 * for any of the serializers the flow, subtask and content-context models use. Kinds 0 through 28
 * each have their own branch, and any other value falls through to the ReactiveDisplayLocation
 * serializer. The result is typed Any, so the caller must cast it to the KSerializer or
 * ProtoAdapter that the chosen kind yields. The file-level opt-in and suppression let it call
 * kotlinx.serialization's internal enum, object and sealed serializer constructors.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package serializers

import com.squareup.wire.ProtoAdapter
import app.tasks.serializers.ContextualFollowPromptContextSerializer
import app.tasks.serializers.FocusedTimelineActionContextSerializer
import app.tasks.serializers.TweetContextSerializer
import app.tasks.serializers.UserContextSerializer
import app.tasks.serializers.ProductRegistryResponseSerializer
import flowserializers.ServerJournalCompanionSerializer
import subtaskconfigs.GenericSubtaskConfigSerializer
import subtaskconfigs.SurveyChoiceSelectionSubtaskSerializer
import subtaskconfigs.SurveyChoiceSelectionSerializer
import com.x.thrift.onboarding.task.service.flows.thriftjava.SubtaskBackNavigationType
import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfigUnknown
import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.ContentContextUnknown
import com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** Creates the serializer or adapter selected by [kind]. */
class SerializerFactory(val kind: Int) : () -> Any {
  /**
   * Several kinds give identically built results: 8, 19 to 23 and 25 each give a list-of-strings
   * serializer, and 9 to 12 each give the same list serializer, so callers may use any of those
   * numbers interchangeably.
   */
  override fun invoke(): Any {
    return when (kind) {
      0 -> ListSerializer(ServerJournalEntrySerializer)
      1 -> ListSerializer(ServerJournalCompanionSerializer)
      2 -> SubtaskBackNavigationType.serializer()
      // Covers the same enum as kind 2, but builds the serializer by hand from a serial name and
      // the values() array instead of through the companion's serializer(), so entries are encoded
      // by their position in that array.
      3 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.flows.thriftjava.SubtaskBackNavigationType",
          SubtaskBackNavigationType.values())
      4 -> ListSerializer(SubtaskConfig.serializer())
      5 -> ListSerializer(ImageFeedViewModel)
      6 -> MapSerializer(String.serializer(), fg.H_2.a)
      7 -> ListSerializer(TaskResponseSerializer)
      8 -> ListSerializer(String.serializer())
      9 -> ListSerializer(fg.P_2.a)
      10 -> ListSerializer(fg.P_2.a)
      11 -> ListSerializer(fg.P_2.a)
      12 -> ListSerializer(fg.P_2.a)
      // The subclass array and the serializer array are paired by position (GenericSubtaskConfig
      // with GenericSubtaskConfigSerializer, SubtaskConfigUnknown with the Unknown object
      // serializer), so a new subtype must go into both at the same index; the last empty array
      // supplies no class annotations.
      13 -> SealedClassSerializer("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig",
          SubtaskConfig::class, arrayOf(
          SubtaskConfig.GenericSubtaskConfig::class, SubtaskConfig.SurveyChoiceSelectionSubtask::class,
          SubtaskConfigUnknown::class)
          , arrayOf(
          GenericSubtaskConfigSerializer, SurveyChoiceSelectionSubtaskSerializer,
          ObjectSerializer("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.Unknown",
              SubtaskConfigUnknown, arrayOf()))
          , arrayOf()
      )
      // Standalone form of the same Unknown object serializer that kind 13 nests inside its sealed
      // serializer.
      14 -> ObjectSerializer("com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig.Unknown",
          SubtaskConfigUnknown, arrayOf())
      15 -> ListSerializer(SurveyChoiceSelectionSerializer)
      // Unlike the other kinds, this returns a Wire ProtoAdapter for a string-to-string map rather
      // than a kotlinx KSerializer, so the caller's cast must differ.
      16 -> ProtoAdapter.newMapAdapter(ProtoAdapter.STRING, ProtoAdapter.STRING)
      // Uses the same positional pairing as kind 13: ContentContextUnknown is fourth in both
      // arrays, between TweetContext and UserContext, and its serializer must stay at that index.
      17 -> SealedClassSerializer("com.x.thrift.onboarding.task.service.thriftjava.ContentContext",
          ContentContext::class, arrayOf(
          ContentContext.ContextualFollowPromptContext::class, ContentContext.FocusedTimelineActionContext::class,
          ContentContext.TweetContext::class,
          ContentContextUnknown::class, ContentContext.UserContext::class)
          , arrayOf(ContextualFollowPromptContextSerializer,
          FocusedTimelineActionContextSerializer, TweetContextSerializer,
          ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown",
              ContentContextUnknown, arrayOf()), UserContextSerializer)
          , arrayOf()
      )
      // Standalone Unknown object serializer for ContentContext, matching the one embedded in kind
      // 17.
      18 -> ObjectSerializer("com.x.thrift.onboarding.task.service.thriftjava.ContentContext.Unknown",
          ContentContextUnknown, arrayOf())
      19 -> ListSerializer(String.serializer())
      20 -> ListSerializer(String.serializer())
      21 -> ListSerializer(String.serializer())
      22 -> ListSerializer(String.serializer())
      23 -> ListSerializer(String.serializer())
      24 -> MapSerializer(String.serializer(),
          ListSerializer(String.serializer()))
      25 -> ListSerializer(String.serializer())
      26 -> MapSerializer(String.serializer(),
          ProductRegistryResponseSerializer)
      27 -> createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.thriftjava.ReactiveDisplayLocation",
          ReactiveDisplayLocation.values())
      // Kind 28 returns ContentContext's own serializer, while every kind outside 0 to 28,
      // including negative numbers, reaches the else branch and gets ReactiveDisplayLocation's
      // serializer.
      28 -> ContentContext.serializer()
      else -> ReactiveDisplayLocation.serializer()
    }
  }
}
