package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.SerializerFactory2
import app.onboarding.serializers.SerializerProvider
import app.onboarding.serializers.TimelineItemReactiveTriggersSerializer
import app.onboarding.serializers.TweetReactiveTriggerSerializer
import app.onboarding.serializers.required
import kotlinx.serialization.Serializable

/**
 * What sets off a timeline reaction: the triggers of a timeline item, or an action on a tweet.
 */
@Serializable(with = ReactiveTrigger.Serializer::class)
sealed class ReactiveTrigger {
    data class TimelineItemReactiveTriggers(
        val value: com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers,
    ) : ReactiveTrigger() {
        /** What TimelineItemReactiveTriggersSerializer builds: bit 1 of [seen] marks the value as read. */
        constructor(seen: Int, value: com.x.thrift.onboarding.injections.thriftjava.TimelineItemReactiveTriggers?) :
            this(required(seen, 1, value, "value", TimelineItemReactiveTriggersSerializer.descriptor))
    }

    data class TweetReactiveTrigger(
        val value: com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger,
    ) : ReactiveTrigger() {
        /** What TweetReactiveTriggerSerializer builds: bit 1 of [seen] marks the value as read. */
        constructor(seen: Int, value: com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger?) :
            this(required(seen, 1, value, "value", TweetReactiveTriggerSerializer.descriptor))
    }

    object Unknown : ReactiveTrigger()

    object Serializer : FactorySerializer<ReactiveTrigger>(SerializerProvider(21))
}

@Serializable
data object TimelineItemReactiveTriggers

/** A trigger that fires when [action] is taken on a tweet. */
@Serializable
data class TweetReactiveTrigger(val action: TweetAction)

@Serializable(with = TweetAction.Serializer::class)
enum class TweetAction {
    LIKE, REPOST, REPLY;

    object Serializer : FactorySerializer<TweetAction>(SerializerFactory2(25))
}

/**
 * How a reaction runs: fetched from a GraphQL or a remote timeline, or shown at once.
 */
@Serializable(with = TimelineReactionExecution.Serializer::class)
sealed class TimelineReactionExecution {
    @Serializable
    data object GraphQLRemote : TimelineReactionExecution()

    @Serializable
    data object Immediate : TimelineReactionExecution()

    @Serializable
    data class Remote(val value: RemoteTimelineReaction) : TimelineReactionExecution()

    object Unknown : TimelineReactionExecution()

    object Serializer : FactorySerializer<TimelineReactionExecution>(SerializerFactory2(22))
}
