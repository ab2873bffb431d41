/*
 * Names the two one-tap input kinds, sign-up and log-in, serialized through a serializer that a
 * shared factory builds.
 */
package com.x.thrift.onboarding.task.service.flows.inputs.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.SerializerFactory
import kotlinx.serialization.Serializable

@Serializable(with = OneTapInputType.Serializer::class)
enum class OneTapInputType {
    SIGN_UP, LOG_IN;

    object Serializer : FactorySerializer<OneTapInputType>(SerializerFactory(13))
}
