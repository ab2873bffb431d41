package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.SerializerFactory2
import kotlinx.serialization.Serializable

/**
 * A tile's content; the variants stand in the TileContent.* files.
 */
@Serializable(with = TileContent.Serializer::class)
sealed class TileContent {
    object Unknown : TileContent()

    object Serializer : FactorySerializer<TileContent>(SerializerFactory2(15))
}

@Serializable
data object StandardTileContent
