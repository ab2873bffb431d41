/*
 * Builds one fixed value for the integer id given at construction each time invoke() is called.
 * Most values are kotlinx.serialization serializers for lists, enums, sealed hierarchies and
 * objects. Others are theme and color objects, a float, null and Unit. No result is cached: ids
 * that construct something return a new instance on every call. Ids outside 0 to 28, negatives
 * included, fall through to the last branch rather than failing.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks.serializers

import app.conversation.PromptType
import app.tasks.model.DailyRecurrenceSerializer
import app.tasks.model.FailedStatusSerializer
import app.tasks.model.GrokTaskModelMode
import app.tasks.model.GrokTaskRecurrence
import grok.tasks.Archived
import grok.tasks.Completed
import grok.tasks.Failed
import grok.tasks.GrokTaskStatus
import grok.tasks.Scheduled
import app.tasks.model.MonthlyRecurrenceSerializer
import app.tasks.model.OnceRecurrenceSerializer
import app.tasks.model.ScheduledStatusSerializer
import app.tasks.model.WeeklyRecurrenceSerializer
import app.tasks.model.YearlyRecurrenceSerializer
import app.ui.common.SharedDefaults
import app.ui.scheme.ThemeColors
import app.ui.theme.Palette
import app.ui.theme.ThemeShapes
import app.ui.theme.ThemeTypography
import com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import com.x.thrift.onboarding.task.service.thriftjava.TweetActionType
import com.x.thrift.onboarding.task.service.thriftjava.UserActionType
import com.x.thrift.onboarding.task.service.thriftjava.VerificationType
import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

class SerializerProvider(private val serializerId: Int) : () -> Any? {

    /**
     * The mapping from id to value lives only in this when, so an id must keep the same meaning
     * for every caller that holds one.
     */
    override fun invoke(): Any? {
        return when (serializerId) {
            // A list serializer whose elements are handled by TriggerableContentSerializer; it
            // decodes into an ArrayList.
            0 -> ArrayListSerializer(TriggerableContentSerializer)
            // Builds an enum serializer from the serial name and the enum's values, so entries are
            // encoded by their names.
            1 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.TaskServiceErrorCode",
                TaskServiceErrorCode.values()
            )
            // Unlike id 1, this returns whatever serializer the enum's companion exposes.
            2 -> TaskServiceErrorCode.Companion.serializer()
            3 -> TriggerableEntry.Companion.serializer()
            4 -> {
                // The subclass array and the serializer array are paired by position, so Tweet
                // maps to TriggerableEntryTweetSerializer and Unknown maps to the object
                // serializer. Reordering one array without the other mismatches them. The trailing
                // empty array means no class annotations.
                SealedClassSerializer(
                    "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry",
                    TriggerableEntry::class,
                    arrayOf(TriggerableEntry.Tweet::class, TriggerableEntry.Unknown::class),
                    arrayOf(
                        TriggerableEntryTweetSerializer,
                        ObjectSerializer(
                            "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown",
                            TriggerableEntry.Unknown,
                            emptyArray()
                        )
                    ),
                    emptyArray()
                )
            }
            // Same serial name and object as the Unknown entry in id 4, but built as a separate
            // instance.
            5 -> ObjectSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry.Unknown",
                TriggerableEntry.Unknown,
                emptyArray()
            )
            6 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.TweetActionType",
                TweetActionType.values()
            )
            7 -> TweetActionType.Companion.serializer()
            8 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.UserActionType",
                UserActionType.values()
            )
            9 -> UserActionType.Companion.serializer()
            // A list serializer whose element serializer is fg.n0_2.a.
            10 -> ArrayListSerializer(fg.n0_2.a)
            11 -> createSimpleEnumSerializer(
                "com.x.thrift.onboarding.task.service.thriftjava.VerificationType",
                VerificationType.values()
            )
            // Ids 12 to 15 construct fresh objects with their no-argument constructors.
            12 -> SharedDefaults()
            13 -> ThemeTypography()
            14 -> ThemeShapes()
            15 -> sg.X_2()
            // Ids 16 and 17 return null and Unit as plain values, not serializers.
            16 -> null
            17 -> Unit
            18 -> createSimpleEnumSerializer(
                "ai.x.grok.conversation.modelselector.PromptType",
                PromptType.values()
            )
            // Colors are passed by position, so their order must match the ThemeColors
            // constructor. The leading flag is true here and false in ids 20 and 21.
            19 -> ThemeColors(
                true,
                Palette.accent,
                Palette.primaryText,
                Palette.secondaryText,
                Palette.border,
                Palette.white,
                Palette.accentVariant,
                Palette.border,
                Palette.white,
                D3.D_2.b(0.75f, Palette.white),
                D3.s0_2.d(4293717744L),
                Palette.surface,
                Palette.surfaceVariant
            )
            // Same argument layout as id 19, with the flag false and most colors built through
            // D3.s0_2.d.
            20 -> ThemeColors(
                false,
                Palette.accent,
                Palette.white,
                D3.s0_2.d(4287142310L),
                D3.s0_2.d(4282209382L),
                Palette.white,
                Palette.accent,
                D3.s0_2.d(4281877581L),
                D3.s0_2.d(4279574571L),
                D3.s0_2.d(3205832747L),
                D3.s0_2.d(4279245090L),
                D3.s0_2.d(4279644227L),
                D3.s0_2.d(4279772208L)
            )
            // Same layout as id 20; the text and overlay colors differ, and two entries are
            // derived from Palette.black through D3.D_2.b.
            21 -> ThemeColors(
                false,
                Palette.accent,
                D3.s0_2.d(4292467161L),
                D3.s0_2.d(4286350218L),
                D3.s0_2.d(4281283382L),
                Palette.white,
                Palette.accent,
                D3.s0_2.d(4281283382L),
                Palette.black,
                D3.D_2.b(0.5f, Palette.black),
                D3.s0_2.d(4279374612L),
                D3.s0_2.d(4278525227L),
                D3.s0_2.d(4279572508L)
            )
            // A plain Float value, returned boxed through Any?.
            22 -> 0.9f
            // Returns the result of Ze.Q_2.a called with these four arguments.
            23 -> Ze.Q_2.a(-2, null, null, 6)
            // The five recurrence subclasses line up by position with their five serializers, so
            // Daily pairs with DailyRecurrenceSerializer and so on through Yearly.
            24 -> SealedClassSerializer(
                "ai.x.grok.tasks.GrokTaskRecurrence",
                GrokTaskRecurrence::class,
                arrayOf(
                    GrokTaskRecurrence.Daily::class,
                    GrokTaskRecurrence.Monthly::class,
                    GrokTaskRecurrence.Once::class,
                    GrokTaskRecurrence.Weekly::class,
                    GrokTaskRecurrence.Yearly::class
                ),
                arrayOf(
                    DailyRecurrenceSerializer,
                    MonthlyRecurrenceSerializer,
                    OnceRecurrenceSerializer,
                    WeeklyRecurrenceSerializer,
                    YearlyRecurrenceSerializer
                ),
                emptyArray()
            )
            // Archived and Completed are objects with no fields and use ObjectSerializer. Failed
            // and Scheduled use their own serializer objects. Both arrays keep the same order.
            25 -> SealedClassSerializer(
                "ai.x.grok.tasks.GrokTaskStatus",
                GrokTaskStatus::class,
                arrayOf(
                    Archived::class,
                    Completed::class,
                    Failed::class,
                    Scheduled::class
                ),
                arrayOf(
                    ObjectSerializer("ai.x.grok.tasks.GrokTaskStatus.Archived", Archived, emptyArray()),
                    ObjectSerializer("ai.x.grok.tasks.GrokTaskStatus.Completed", Completed, emptyArray()),
                    FailedStatusSerializer,
                    ScheduledStatusSerializer
                ),
                emptyArray()
            )
            26 -> createSimpleEnumSerializer(
                "ai.x.grok.tasks.GrokTaskModelMode",
                GrokTaskModelMode.values()
            )
            // The serializer for DayOfWeek is built here from its values under the serial name
            // kotlinx.datetime.DayOfWeek.
            27 -> createSimpleEnumSerializer(
                "kotlinx.datetime.DayOfWeek",
                DayOfWeek.values()
            )
            // Unlike id 26, this defers to GrokTaskModelMode's companion serializer.
            28 -> GrokTaskModelMode.Companion.serializer()
            else -> ObjectSerializer(
                "ai.x.grok.tasks.GrokTaskStatus.Archived",
                Archived,
                emptyArray()
            )
        }
    }
}
