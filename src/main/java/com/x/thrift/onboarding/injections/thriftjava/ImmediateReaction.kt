package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.ImmediateReactionFullCoverSerializer
import app.onboarding.serializers.SerializerProvider
import app.onboarding.serializers.required
import kotlinx.serialization.Serializable

/**
 * A reaction shown at once: a full cover, a half cover or a settings list cover.
 */
@Serializable(with = ImmediateReaction.Serializer::class)
sealed class ImmediateReaction {
    data class FullCover(val value: com.x.thrift.onboarding.injections.thriftjava.FullCover) : ImmediateReaction() {
        /** What ImmediateReactionFullCoverSerializer builds: bit 1 of [seen] marks the value as read. */
        constructor(seen: Int, value: com.x.thrift.onboarding.injections.thriftjava.FullCover?) :
            this(required(seen, 1, value, "value", ImmediateReactionFullCoverSerializer.descriptor))
    }

    @Serializable
    data object HalfCover : ImmediateReaction()

    @Serializable
    data object SettingsListCover : ImmediateReaction()

    object Unknown : ImmediateReaction()

    object Serializer : FactorySerializer<ImmediateReaction>(SerializerProvider(8))
}

@Serializable
data object FullCover

@Serializable(with = HalfCoverDisplayType.Serializer::class)
enum class HalfCoverDisplayType {
    CENTER, BOTTOM;

    object Serializer : FactorySerializer<HalfCoverDisplayType>(SerializerProvider(2))
}
