package app.onboarding.inputs

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

// Element serializers of the onboarding inputs' lists. No caller names their models, so each item
// is kept as the JSON object it is.

val UserRecommendationsModuleURTInputSerializer: KSerializer<JsonObject> = JsonObject.serializer()
val TimelineResponseHeaderURTInputSerializer: KSerializer<JsonObject> = JsonObject.serializer()
val WelcomeURTInputSerializer: KSerializer<JsonObject> = JsonObject.serializer()
val MobileURTResultSerializer: KSerializer<JsonObject> = JsonObject.serializer()
val JsInstrumentationArgsHolderSerializer: KSerializer<JsonObject> = JsonObject.serializer()
val PasskeyLoginPayloadSerializer: KSerializer<JsonObject> = JsonObject.serializer()
