/*
 * Declares a sealed timeline entry type, with an Unknown variant and a serializer built by a
 * shared factory, and a separate serializable tweet entry object.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.SerializerFactory2
import kotlinx.serialization.Serializable

/**
 * A timeline entry; the tweet variant stands in TimelineEntry.Tweet.kt.
 */
@Serializable(with = TimelineEntry.Serializer::class)
sealed class TimelineEntry {
    object Unknown : TimelineEntry()

    object Serializer : FactorySerializer<TimelineEntry>(SerializerFactory2(19))
}

@Serializable
data object TweetTimelineEntry
