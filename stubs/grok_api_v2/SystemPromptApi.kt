// Stand-in for the system-prompt and user-settings API (its generated models and clients) and for its server:
// SystemPromptServer keeps each user's settings and the custom system prompts in memory and answers from them.
package grok_api_v2

data class ContentPart(val text: String?)

data class SystemPrompt(val system_prompt_id: String, val content: List<ContentPart>)

data class ListSystemPromptsResponse(val assets: List<SystemPrompt>)

data class GetUserSettingsResponse(val preferences: Map<String, Any?>?)

interface UserSettingsClient {
    suspend fun getUserSettings(): GetUserSettingsResponse

    /** Merges [preferences] into the stored ones; a null value removes its key. */
    suspend fun setUserSettings(preferences: Map<String, Any?>)
}

interface SystemPromptClient {
    suspend fun listSystemPrompts(): ListSystemPromptsResponse

    suspend fun getSystemPrompt(id: String): SystemPrompt

    suspend fun createSystemPrompt(content: List<ContentPart>): SystemPrompt

    suspend fun updateSystemPrompt(prompt: SystemPrompt): SystemPrompt
}

class SystemPromptServer : SystemPromptClient {
    /** Each user's settings by user id; the signed-out user's are kept under null. */
    private val preferences = mutableMapOf<String?, MutableMap<String, Any?>>()
    private val prompts = linkedMapOf<String, SystemPrompt>()
    private var lastId = 0

    /** The settings API as it answers [userId]'s calls: that user's settings only. */
    fun settingsOf(userId: String?) = object : UserSettingsClient {
        private val server = this@SystemPromptServer

        override suspend fun getUserSettings() = synchronized(server) { GetUserSettingsResponse(stored().toMap()) }

        override suspend fun setUserSettings(preferences: Map<String, Any?>) = synchronized(server) {
            val stored = stored()
            preferences.forEach { (key, value) -> if (value == null) stored.remove(key) else stored[key] = value }
        }

        private fun stored() = server.preferences.getOrPut(userId) { mutableMapOf() }
    }

    override suspend fun listSystemPrompts() = synchronized(this) { ListSystemPromptsResponse(prompts.values.toList()) }

    override suspend fun getSystemPrompt(id: String) = synchronized(this) { prompts[id] ?: throw notFound(id) }

    override suspend fun createSystemPrompt(content: List<ContentPart>) = synchronized(this) {
        require(content.any { !it.text.isNullOrBlank() }) { "INVALID_ARGUMENT: a system prompt needs text" }
        SystemPrompt("prompt-${++lastId}", content).also { prompts[it.system_prompt_id] = it }
    }

    override suspend fun updateSystemPrompt(prompt: SystemPrompt) = synchronized(this) {
        if (prompt.system_prompt_id !in prompts) throw notFound(prompt.system_prompt_id)
        prompt.also { prompts[it.system_prompt_id] = it }
    }

    private fun notFound(id: String) = NoSuchElementException("NOT_FOUND: no system prompt $id")
}
