/*
 * Declares the task service's serializable types: a reactive trigger context holding triggerable
 * content, each piece wrapping a sealed triggerable entry, a sealed content context, and enums for
 * display locations, error codes, tweet and user actions, and verification. The context's
 * secondary constructor takes a bitmask of read elements and raw values, so its serializer can
 * build it once reading is done. Serializers come from two numbered sources: the imported
 * SerializerProvider and the fully qualified serializers.SerializerFactory.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.required
import app.tasks.serializers.ReactiveTriggerContextSerializer
import app.tasks.serializers.SerializerProvider
import kotlinx.serialization.Serializable

/**
 * The content that set off a reactive trigger, which must be present.
 */
@Serializable(with = ReactiveTriggerContextSerializer::class)
data class ReactiveTriggerContext(val triggerableContent: List<TriggerableContent>) {
    /** What ReactiveTriggerContextSerializer builds: bit 1 of [seen] marks the content as read. */
    @Suppress("UNCHECKED_CAST")
    constructor(seen: Int, triggerableContent: List<*>?) : this(
        required(seen, 1, triggerableContent as List<TriggerableContent>?, "triggerableContent", ReactiveTriggerContextSerializer.descriptor),
    )

    /**
     * PUBLICATION mode lets concurrent first reads each run the provider, but every caller gets
     * the first value stored; slot 0 belongs to the single element.
     */
    companion object {
        /** The content's serializer, built on first use. */
        val childSerializers: Array<Lazy<Any?>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider(0)))
    }
}

/** One piece of triggerable content: the entry it stands for. */
@Serializable
data class TriggerableContent(val entry: TriggerableEntry)

/**
 * Tweet is the only variant that is annotated; the sealed serializer handles the entry as a whole.
 */
@Serializable(with = TriggerableEntry.Serializer::class)
sealed class TriggerableEntry {
    @Serializable
    data object Tweet : TriggerableEntry()

    object Unknown : TriggerableEntry()

    object Serializer : FactorySerializer<TriggerableEntry>(SerializerProvider(4))
}

/** The context a task's content is shown in; Unknown stands top-level as ContentContextUnknown. */
@Serializable(with = ContentContext.Serializer::class)
sealed class ContentContext {
    @Serializable
    data object ContextualFollowPromptContext : ContentContext()

    @Serializable
    data object FocusedTimelineActionContext : ContentContext()

    @Serializable
    data object TweetContext : ContentContext()

    @Serializable
    data object UserContext : ContentContext()

    /**
     * This is written out in full because only app.tasks.serializers.SerializerProvider is
     * imported; it is a different factory from the one behind the other enums here.
     */
    object Serializer : FactorySerializer<ContentContext>(serializers.SerializerFactory(17))
}

object ContentContextUnknown : ContentContext()

@Serializable(with = ReactiveDisplayLocation.Serializer::class)
enum class ReactiveDisplayLocation {
    TIMELINE, TWEET_DETAIL;

    object Serializer : FactorySerializer<ReactiveDisplayLocation>(serializers.SerializerFactory(27))
}

@Serializable(with = TaskServiceErrorCode.Serializer::class)
enum class TaskServiceErrorCode {
    UNKNOWN, INVALID_INPUT;

    object Serializer : FactorySerializer<TaskServiceErrorCode>(SerializerProvider(1))
}

@Serializable(with = TweetActionType.Serializer::class)
enum class TweetActionType {
    LIKE, REPOST, REPLY;

    object Serializer : FactorySerializer<TweetActionType>(SerializerProvider(6))
}

@Serializable(with = UserActionType.Serializer::class)
enum class UserActionType {
    FOLLOW, UNFOLLOW;

    object Serializer : FactorySerializer<UserActionType>(SerializerProvider(8))
}

enum class VerificationType { EMAIL, PHONE }
