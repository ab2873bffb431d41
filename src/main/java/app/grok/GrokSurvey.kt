package app.grok

import app.onboarding.serializers.FactorySerializer
import app.onboarding.serializers.SerializerFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

// The in-chat survey's model, as the onboarding serializer factory names it (indices 23 to 28 and
// its else branch). Entries whose model no caller names are kept as the JSON objects they are.

sealed interface GrokSurveyElement

@Serializable
data object GrokSurveyText : GrokSurveyElement

@Serializable
data object GrokSurveyOptions : GrokSurveyElement

@Serializable
data object GrokSurveyTextBox : GrokSurveyElement

val GrokSurveyTextSerializer: KSerializer<GrokSurveyText> = GrokSurveyText.serializer()
val GrokSurveyOptionsSerializer: KSerializer<GrokSurveyOptions> = GrokSurveyOptions.serializer()
val GrokSurveyTextBoxSerializer: KSerializer<GrokSurveyTextBox> = GrokSurveyTextBox.serializer()
val GrokSurveyEntrySerializer: KSerializer<JsonObject> = JsonObject.serializer()
val GrokTextBoxEntrySerializer: KSerializer<JsonObject> = JsonObject.serializer()

@Serializable(with = GrokTextBoxSize.Serializer::class)
enum class GrokTextBoxSize {
    SMALL, LARGE;

    object Serializer : FactorySerializer<GrokTextBoxSize>(SerializerFactory(28))
}

@Serializable
data object GrokSurveyResponse
