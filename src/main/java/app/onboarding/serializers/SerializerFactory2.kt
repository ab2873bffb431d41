/*
 * Builds serializers on demand from an integer id fixed at construction. Each instance acts as a
 * zero-argument function, and invoke returns the serializer chosen by that id. The results fall
 * into four kinds. There are list serializers wrapping an element serializer, and enum serializers
 * taken either from a type's companion or built by name with createSimpleEnumSerializer. There are
 * also sealed-class serializers that pair each subclass with its serializer, and object
 * serializers for the Unknown singletons. Invoke keeps no state of its own and runs the when on
 * every call. Its return type is Any, so callers must cast the result to the KSerializer they
 * expect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.HorizonIcon
import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.ReferenceObject
import com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment
import com.x.thrift.onboarding.injections.thriftjava.RichTextFormat
import com.x.thrift.onboarding.injections.thriftjava.RosettaColor
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType
import com.x.thrift.onboarding.injections.thriftjava.SettingsValueType
import com.x.thrift.onboarding.injections.thriftjava.TileContent
import com.x.thrift.onboarding.injections.thriftjava.TimelineEntry
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import com.x.thrift.onboarding.injections.thriftjava.TweetAction
import com.x.thrift.onboarding.injections.thriftjava.UrlType
import com.x.thrift.onboarding.injections.thriftjava.`TileContent$CallToAction`
import com.x.thrift.onboarding.injections.thriftjava.`TileContent$Standard`
import com.x.thrift.onboarding.injections.thriftjava.`TimelineEntry$Tweet`
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** Builds the lazily created serializer selected by [id]. */
class SerializerFactory2(@JvmField val id: Int) : () -> Any {
    /**
     * Ids 0 through 28 each have their own branch. Any other value, including a negative one,
     * falls to the else branch.
     */
    override fun invoke(): Any {
        return when (id) {
            // ListSerializer handles the list itself and delegates each item to
            // RichTextEntitySerializer.
            0 -> ListSerializer(RichTextEntitySerializer)
            1 -> RichTextAlignment.Companion.serializer()
            // RichTextAlignment is reachable two ways: id 1 asks the type's companion, and id 2
            // builds an enum serializer from the serial name and values(). The same pairing
            // appears for RichTextFormat (4, 5), SettingsListCoverDisplayType (8, 11),
            // SettingsValueType (12, 13), TweetAction (26, 25) and UrlType (28, else).
            2 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RichTextAlignment", RichTextAlignment.values())
            3 -> ReferenceObject.Companion.serializer()
            4 -> RichTextFormat.Companion.serializer()
            5 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RichTextFormat", RichTextFormat.values())
            6 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.RosettaColor", RosettaColor.values())
            7 -> HorizonIcon.Companion.serializer()
            8 -> SettingsListCoverDisplayType.Companion.serializer()
            9 -> ListSerializer(SettingsValueSerializer)
            10 -> ListSerializer(SettingsListCoverItemSerializer)
            11 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverDisplayType", SettingsListCoverDisplayType.values())
            12 -> SettingsValueType.Companion.serializer()
            13 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.SettingsValueType", SettingsValueType.values())
            14 -> TileContent.Companion.serializer()
            // The subclass array and the serializer array are matched by position, so
            // CallToAction, Standard and Unknown must keep the same order in both. The trailing
            // emptyArray() adds no class annotations.
            15 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.TileContent",
                TileContent::class,
                arrayOf(
                    `TileContent$CallToAction`::class,
                    `TileContent$Standard`::class,
                    TileContent.Unknown::class,
                ),
                arrayOf(
                    TileContentCallToActionSerializer,
                    TileContentStandardSerializer,
                    ObjectSerializer(
                        "com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown",
                        TileContent.Unknown,
                        emptyArray(),
                    ),
                ),
                emptyArray(),
            )
            // Unknown is a singleton object with no elements. Its serializer writes an empty
            // structure and returns that same instance when decoding. The same construction is
            // also embedded inside the sealed serializer of id 15.
            16 -> ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.TileContent.Unknown",
                TileContent.Unknown,
                emptyArray(),
            )
            // Each element of this list is handled by TileSerializer.
            17 -> ListSerializer(TileSerializer)
            18 -> TimelineEntry.Companion.serializer()
            // This uses the same positional pairing as id 15, with two subclasses, Tweet and
            // Unknown, in matching order.
            19 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.TimelineEntry",
                TimelineEntry::class,
                arrayOf(
                    `TimelineEntry$Tweet`::class,
                    TimelineEntry.Unknown::class,
                ),
                arrayOf(
                    TimelineEntryTweetSerializer,
                    ObjectSerializer(
                        "com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown",
                        TimelineEntry.Unknown,
                        emptyArray(),
                    ),
                ),
                emptyArray(),
            )
            20 -> ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.TimelineEntry.Unknown",
                TimelineEntry.Unknown,
                emptyArray(),
            )
            21 -> TimelineReactionExecution.Companion.serializer()
            // There are four subclasses here. Adding a subclass means putting its class and its
            // serializer at the same position in both arrays.
            22 -> SealedClassSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution",
                TimelineReactionExecution::class,
                arrayOf(
                    TimelineReactionExecution.GraphQLRemote::class,
                    TimelineReactionExecution.Immediate::class,
                    TimelineReactionExecution.Remote::class,
                    TimelineReactionExecution.Unknown::class,
                ),
                arrayOf(
                    TimelineReactionExecutionGraphQLRemoteSerializer,
                    TimelineReactionExecutionImmediateSerializer,
                    TimelineReactionExecutionRemoteSerializer,
                    ObjectSerializer(
                        "com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Unknown",
                        TimelineReactionExecution.Unknown,
                        emptyArray(),
                    ),
                ),
                emptyArray(),
            )
            23 -> ObjectSerializer(
                "com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Unknown",
                TimelineReactionExecution.Unknown,
                emptyArray(),
            )
            // Elements of this list are serialized by the serializer from the ReactiveTrigger
            // companion.
            24 -> ListSerializer(ReactiveTrigger.Companion.serializer())
            25 -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.TweetAction", TweetAction.values())
            26 -> TweetAction.Companion.serializer()
            27 -> InNetworkStatus.Companion.serializer()
            // Id 28 takes UrlType from its companion. The UrlType serializer built by name sits in
            // the else branch, which also catches every id outside 0 to 28.
            28 -> UrlType.Companion.serializer()
            else -> createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.UrlType", UrlType.values())
        }
    }
}
