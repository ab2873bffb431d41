/*
 * Declares a sealed subtask configuration with two serializable object variants and a
 * factory-built serializer; one more variant sits at top level.
 */
package com.x.thrift.onboarding.task.service.subtask_configs.thriftjava

import app.onboarding.serializers.FactorySerializer
import kotlinx.serialization.Serializable
import serializers.SerializerFactory

/**
 * A subtask's configuration; Unknown stands top-level as SubtaskConfigUnknown.
 */
@Serializable(with = SubtaskConfig.Serializer::class)
sealed class SubtaskConfig {
    @Serializable
    data object GenericSubtaskConfig : SubtaskConfig()

    @Serializable
    data object SurveyChoiceSelectionSubtask : SubtaskConfig()

    object Serializer : FactorySerializer<SubtaskConfig>(SerializerFactory(13))
}

object SubtaskConfigUnknown : SubtaskConfig()
