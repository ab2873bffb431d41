package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.RichTextSerializer
import app.onboarding.serializers.SerializerFactory2
import app.onboarding.serializers.required
import kotlinx.serialization.Serializable

/**
 * Text with entities that point into it; only entities must be present.
 */
@Serializable(with = RichTextSerializer::class)
data class RichText(
    val text: String = "",
    val entities: List<RichTextEntity>,
    val rtl: Boolean? = null,
    val alignment: RichTextAlignment? = null,
) {
    /** What RichTextSerializer builds: bit i of [seen] marks element i as read. */
    constructor(seen: Int, text: String?, entities: List<RichTextEntity>?, rtl: Boolean?, alignment: RichTextAlignment?) :
        this(if (seen and 1 != 0) text!! else "", required(seen, 2, entities, "entities", RichTextSerializer.descriptor), rtl, alignment)

    companion object {
        /** Element serializers by index, built on first use: 1 the entities, 3 the alignment. */
        val lazySerializers: Array<Lazy<Any?>> = arrayOf(
            lazyOf(null),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory2(0)),
            lazyOf(null),
            lazy(LazyThreadSafetyMode.PUBLICATION, SerializerFactory2(1)),
        )
    }
}

/** A span of a RichText, from [fromIndex] to [toIndex], referring to [ref] or drawn in [format]. */
@Serializable
data class RichTextEntity(
    val fromIndex: Int = 0,
    val toIndex: Int = 0,
    val ref: ReferenceObject? = null,
    val format: RichTextFormat? = null,
)

@Serializable(with = RichTextAlignment.Serializer::class)
enum class RichTextAlignment {
    NATURAL, LEFT, CENTER, RIGHT;

    object Serializer : FactorySerializer<RichTextAlignment>(SerializerFactory2(2))
}

@Serializable(with = RichTextFormat.Serializer::class)
enum class RichTextFormat {
    BOLD, ITALIC, STRONG;

    object Serializer : FactorySerializer<RichTextFormat>(SerializerFactory2(5))
}

@Serializable
data object RichTextCashtag

@Serializable
data object RichTextHashtag

@Serializable
data object RichTextMention

@Serializable
data object RichTextList

@Serializable
data object RichTextUser
