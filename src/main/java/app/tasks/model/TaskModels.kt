/*
 * Declares the kinds of task recurrence and the model mode. The sealed class and the enum are each
 * encoded through a FactorySerializer built over a SerializerProvider, not through a
 * plugin-generated class serializer. The top-level values expose the generated serializers of each
 * recurrence object and of the Failed and Scheduled statuses.
 */
package app.tasks.model

import app.onboarding.serializers.FactorySerializer
import app.tasks.serializers.SerializerProvider
import grok.tasks.Failed
import grok.tasks.Scheduled
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** How often a scheduled task runs. */
@Serializable(with = GrokTaskRecurrence.Serializer::class)
sealed class GrokTaskRecurrence {
    @Serializable
    data object Daily : GrokTaskRecurrence()

    @Serializable
    data object Monthly : GrokTaskRecurrence()

    @Serializable
    data object Once : GrokTaskRecurrence()

    @Serializable
    data object Weekly : GrokTaskRecurrence()

    @Serializable
    data object Yearly : GrokTaskRecurrence()

    /**
     * The class-level annotation points here, so a value typed as GrokTaskRecurrence is encoded by
     * this factory serializer. Each object subtype keeps its own generated serializer, and the
     * values below use those.
     */
    object Serializer : FactorySerializer<GrokTaskRecurrence>(SerializerProvider(24))
}

val DailyRecurrenceSerializer: KSerializer<GrokTaskRecurrence.Daily> = GrokTaskRecurrence.Daily.serializer()
val MonthlyRecurrenceSerializer: KSerializer<GrokTaskRecurrence.Monthly> = GrokTaskRecurrence.Monthly.serializer()
val OnceRecurrenceSerializer: KSerializer<GrokTaskRecurrence.Once> = GrokTaskRecurrence.Once.serializer()
val WeeklyRecurrenceSerializer: KSerializer<GrokTaskRecurrence.Weekly> = GrokTaskRecurrence.Weekly.serializer()
val YearlyRecurrenceSerializer: KSerializer<GrokTaskRecurrence.Yearly> = GrokTaskRecurrence.Yearly.serializer()
val FailedStatusSerializer: KSerializer<Failed> = Failed.serializer()
val ScheduledStatusSerializer: KSerializer<Scheduled> = Scheduled.serializer()

@Serializable(with = GrokTaskModelMode.Serializer::class)
enum class GrokTaskModelMode {
    DEFAULT, REASONING;

    // The enum's annotation sends its encoding through this factory serializer instead of the
    // default encoding by name.
    object Serializer : FactorySerializer<GrokTaskModelMode>(SerializerProvider(26))
}
