package app.voice

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** A message to the voice agent: the session's config, or an update of it. */
open class SessionConfig(val payload: JsonObject) {
    override fun toString() = payload.toString()
}

/** Turns the camera stream to the agent on or off. */
class RichTextCompanion(isEnabled: Boolean) : SessionConfig(
    sessionUpdate { putJsonObject("vision") { put("enabled", isEnabled) } },
)

/** Asks the agent to speak to the nudge's prompt. */
class NudgeRequest(nudge: Nudge) : SessionConfig(
    buildJsonObject {
        put("type", "conversation.item.create")
        putJsonObject("item") {
            put("role", "user")
            put("text", nudge.prompt)
        }
    },
)

/** A suggestion the user can tap to get the agent talking. */
data class Nudge(val title: String, val prompt: String)

/** The session config sent with the token request: the remote default, with the chosen model when there is one. */
fun buildSessionConfig(settings: VoiceSettings, modelId: String?): SessionConfig {
    val defaults = Json.parseToJsonElement(settings.voiceMode.defaultModelConfig).jsonObject
    return SessionConfig(if (modelId == null) defaults else JsonObject(defaults + ("model" to JsonPrimitive(modelId))))
}

/** The update that gives the session the stored personality and [voiceId]; null without a personality config. */
fun buildUpdateSessionRequest(state: VoiceState, voiceId: String?): SessionConfig? {
    val personality = state.personalityConfig ?: return null
    return SessionConfig(
        sessionUpdate {
            put("instructions", personality.prompt)
            put("enable_search", personality.enableSearch)
            if (voiceId != null) put("voice", voiceId)
        },
    )
}

private fun sessionUpdate(session: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = buildJsonObject {
    put("type", "session.update")
    putJsonObject("session", session)
}
