package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.SerializerFactory2
import app.onboarding.serializers.SerializerProvider
import app.onboarding.serializers.SettingsValueSerializer
import app.onboarding.serializers.required
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * A setting's value: its type, which must be present, and its data, which may be left out.
 */
@Serializable(with = SettingsValueSerializer::class)
data class SettingsValue(
    val valueType: SettingsValueType,
    val valueData: SettingsValueData? = null,
) {
    /** What SettingsValueSerializer builds: bit i of [seen] marks element i as read. */
    constructor(seen: Int, valueType: SettingsValueType?, valueData: SettingsValueData?) :
        this(required(seen, 1, valueType, "valueType", SettingsValueSerializer.descriptor), valueData)

    companion object {
        /** The valueType serializer, built on first use. */
        @Suppress("UNCHECKED_CAST")
        val typeSerializers: Array<Lazy<KSerializer<SettingsValueType>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { SerializerFactory2(12)() as KSerializer<SettingsValueType> },
        )
    }
}

@Serializable
data object SettingsValueData

@Serializable(with = SettingsValueType.Serializer::class)
enum class SettingsValueType {
    BOOLEAN, STRING, NUMBER;

    object Serializer : FactorySerializer<SettingsValueType>(SerializerFactory2(13))
}

@Serializable(with = SettingsListCoverDisplayType.Serializer::class)
enum class SettingsListCoverDisplayType {
    LIST, CARD;

    object Serializer : FactorySerializer<SettingsListCoverDisplayType>(SerializerFactory2(11))
}

@Serializable(with = HorizonIcon.Serializer::class)
enum class HorizonIcon {
    NONE, CHECKMARK, INFO;

    object Serializer : FactorySerializer<HorizonIcon>(SerializerProvider(3))
}
