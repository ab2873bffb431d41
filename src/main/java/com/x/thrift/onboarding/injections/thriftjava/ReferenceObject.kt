package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.SerializerProvider
import kotlinx.serialization.Serializable

/**
 * What a RichText entity refers to; the variants stand in the ReferenceObject$* files.
 */
@Serializable(with = ReferenceObject.Serializer::class)
sealed class ReferenceObject {
    object Unknown : ReferenceObject()

    object Serializer : FactorySerializer<ReferenceObject>(SerializerProvider(23))
}
