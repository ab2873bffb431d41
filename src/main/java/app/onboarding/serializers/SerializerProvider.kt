/*
 * Maps an integer id to a kotlinx.serialization serializer: invoke runs a when over serializerId
 * and returns the chosen branch, caching nothing, so each call evaluates that branch again. Ids 0
 * to 28 each select one serializer, several ids yield the same kind, and every other id, negatives
 * included, falls through to the TimelineKey serializer. Sealed hierarchies are assembled here
 * from the per-subclass serializer objects of this package. Enums come either from their own
 * serializer() or from a serializer built from a serial name and the constant array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.FacepileActionType
import com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType
import com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.FullCover
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.HalfCover as ImmediateHalfCover
import com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.SettingsListCover
import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.TimelineItemReactiveTriggers
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.TweetReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Cashtag` as Cashtag
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Hashtag` as Hashtag
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Mention` as Mention
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$TwitterList` as TwitterList
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$Url` as Url
import com.x.thrift.onboarding.injections.thriftjava.`ReferenceObject$User` as User
import com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Creates the serializers that the onboarding thrift classes build lazily, picked by id.
class SerializerProvider(@JvmField val serializerId: Int) : () -> KSerializer<*> {
    /**
     * Taking no arguments, this is the function-type call; the result is star-projected, so a
     * caller has to cast it to the element type it expects. Example: SerializerProvider(17)()
     * gives a List<Long> serializer and SerializerProvider(99)() gives the TimelineKey one.
     */
    override fun invoke(): KSerializer<*> {
        val kSerializer: KSerializer<*> = when (serializerId) {
            // Ids 0, 13 to 16 and 26 all build the same list serializer over
            // PromptListItemSerializer, each call allocating a new ListSerializer.
            0 -> ListSerializer(PromptListItemSerializer)
            // Ids 1 and 2 both cover HalfCoverDisplayType, 1 through the enum's own serializer()
            // and 2 through a name-based one; ids 4 and 7, 5 and 6, and 25 and 27 pair up the same
            // way for their enums.
            1 -> HalfCoverDisplayType.serializer()
            // The serial name and values() define this serializer, so renaming or reordering
            // constants changes what it reads and writes; HorizonIcon (id 3) and InNetworkStatus
            // (id 11) appear only in this form.
            2 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.HalfCoverDisplayType",
                HalfCoverDisplayType.values()
            )
            3 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.HorizonIcon",
                HorizonIcon.values()
            )
            4 -> ImageDisplayType.serializer()
            5 -> ImageAnimationType.serializer()
            6 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ImageAnimationType",
                ImageAnimationType.values()
            )
            7 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ImageDisplayType",
                ImageDisplayType.values()
            )
            // SealedClassSerializer pairs the two arrays by position, so the n-th class must sit
            // opposite its own serializer; the subclass tag in the input selects which one
            // decodes, and the trailing empty array attaches no class annotations. Unknown is an
            // object whose serializer has no elements.
            8 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction",
                ImmediateReaction::class,
                arrayOf(
                    FullCover::class,
                    ImmediateHalfCover::class,
                    SettingsListCover::class,
                    ImmediateReaction.Unknown::class
                ),
                arrayOf(
                    ImmediateReactionFullCoverSerializer,
                    ImmediateHalfCoverSerializer,
                    SettingsListCoverSerializer,
                    ObjectSerializer(
                        "com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown",
                        ImmediateReaction.Unknown,
                        emptyArray()
                    )
                ),
                emptyArray()
            )
            // Id 9 returns an Unknown serializer of its own, separate from the one inside id 8;
            // decoding with it always yields the ImmediateReaction.Unknown object.
            9 -> ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ImmediateReaction.Unknown",
                ImmediateReaction.Unknown,
                emptyArray()
            )
            10 -> ListSerializer(ImmediateReaction.serializer())
            11 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus",
                InNetworkStatus.values()
            )
            // Id 12 is the only list over PipelineResultItemSerializer.
            12 -> ListSerializer(PipelineResultItemSerializer)
            13 -> ListSerializer(PromptListItemSerializer)
            14 -> ListSerializer(PromptListItemSerializer)
            15 -> ListSerializer(PromptListItemSerializer)
            16 -> ListSerializer(PromptListItemSerializer)
            // Ids 17 and 18 give identical List<Long> serializers.
            17 -> ListSerializer(Long.serializer())
            18 -> ListSerializer(Long.serializer())
            19 -> FacepileActionType.serializer()
            20 -> UserFacepileDisplayType.serializer()
            // Same positional pairing as id 8, here for TimelineItemReactiveTriggers,
            // TweetReactiveTrigger and Unknown; id 22 returns that Unknown serializer on its own.
            21 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger",
                ReactiveTrigger::class,
                arrayOf(
                    TimelineItemReactiveTriggers::class,
                    TweetReactiveTrigger::class,
                    ReactiveTrigger.Unknown::class
                ),
                arrayOf(
                    TimelineItemReactiveTriggersSerializer,
                    TweetReactiveTriggerSerializer,
                    ObjectSerializer(
                        "com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown",
                        ReactiveTrigger.Unknown,
                        emptyArray()
                    )
                ),
                emptyArray()
            )
            22 -> ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger.Unknown",
                ReactiveTrigger.Unknown,
                emptyArray()
            )
            // Unknown sits fifth in both arrays, between TwitterList and Url; adding a subclass
            // means inserting its class and serializer at the same index, or the later classes get
            // paired with the wrong serializers. Id 24 returns the Unknown serializer alone.
            23 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ReferenceObject",
                ReferenceObject::class,
                arrayOf(
                    Cashtag::class,
                    Hashtag::class,
                    Mention::class,
                    TwitterList::class,
                    ReferenceObject.Unknown::class,
                    Url::class,
                    User::class
                ),
                arrayOf(
                    CashtagSerializer,
                    HashtagSerializer,
                    MentionSerializer,
                    TwitterListSerializer,
                    ObjectSerializer(
                        "com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown",
                        ReferenceObject.Unknown,
                        emptyArray()
                    ),
                    UrlSerializer,
                    UserSerializer
                ),
                emptyArray()
            )
            24 -> ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.ReferenceObject.Unknown",
                ReferenceObject.Unknown,
                emptyArray()
            )
            25 -> RelevancePromptDisplayType.serializer()
            26 -> ListSerializer(PromptListItemSerializer)
            27 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.RelevancePromptDisplayType",
                RelevancePromptDisplayType.values()
            )
            // Id 28 is the single map case, String to String, and the highest handled id, so 29
            // and above reach the else branch.
            28 -> MapSerializer(String.serializer(), String.serializer())
            else -> TimelineKey.serializer()
        }
        return kSerializer
    }
}
