/*
 * Declares the serializable models of injected onboarding prompts: a button with its label and
 * behaviour, data objects that carry no fields, and enums. Plain @Serializable types use the
 * serialization plugin's own serializers. Each enum with a Serializer object gets its serializer
 * from FactorySerializer, wrapped around a SerializerProvider, SerializerFactory or
 * SerializerFactory2 built with a number.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.SerializerFactory
import app.onboarding.serializers.SerializerFactory2
import app.onboarding.serializers.SerializerProvider
import kotlinx.serialization.Serializable

/** A button of an injected prompt: its label, and what a tap does. */
@Serializable
data class ButtonAction(
    val text: String = "",
    val behavior: ButtonBehavior? = null,
)

/** What a button does: open a url, or dismiss the prompt. */
@Serializable
sealed class ButtonBehavior {
    @Serializable
    data class Navigate(val navigate: ButtonBehaviorNavigate) : ButtonBehavior()

    @Serializable
    data object Dismiss : ButtonBehavior()
}

@Serializable
data object SurveyKey

@Serializable
data object Image

@Serializable
data object AttachmentContext

@Serializable
data object TimelineWithContext

/**
 * With no custom serializer, constants are encoded by their names, so renaming one changes what is
 * read and written.
 */
@Serializable
enum class FacepileActionType { FOLLOW, NONE }

@Serializable(with = ImageAnimationType.Serializer::class)
enum class ImageAnimationType {
    NONE, BOUNCE;

    object Serializer : FactorySerializer<ImageAnimationType>(SerializerProvider(6))
}

@Serializable(with = ImageDisplayType.Serializer::class)
enum class ImageDisplayType {
    ICON, FULL_WIDTH;

    object Serializer : FactorySerializer<ImageDisplayType>(SerializerProvider(7))
}

@Serializable(with = InNetworkStatus.Serializer::class)
enum class InNetworkStatus {
    IN_NETWORK, OUT_OF_NETWORK;

    object Serializer : FactorySerializer<InNetworkStatus>(SerializerProvider(11))
}

@Serializable(with = RelevancePromptDisplayType.Serializer::class)
enum class RelevancePromptDisplayType {
    NORMAL, COMPACT;

    object Serializer : FactorySerializer<RelevancePromptDisplayType>(SerializerProvider(27))
}

enum class RosettaColor { WHITE, BLACK, BLUE }

/** The else branch of SerializerFactory2 builds the UrlType serializer. */
@Serializable(with = UrlType.Serializer::class)
enum class UrlType {
    EXTERNAL_URL, DEEP_LINK, URT_ENDPOINT;

    object Serializer : FactorySerializer<UrlType>(SerializerFactory2(29))
}

@Serializable(with = UserFacepileDisplayType.Serializer::class)
enum class UserFacepileDisplayType {
    LARGE, COMPACT;

    object Serializer : FactorySerializer<UserFacepileDisplayType>(SerializerFactory(2))
}
