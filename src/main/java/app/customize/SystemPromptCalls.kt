/*
 * Wraps each system-prompt and user-settings request as a suspend function object that takes the
 * client, so the caller chooses the client instance and when the call runs.
 */
package app.customize

import grok_api_v2.ContentPart
import grok_api_v2.GetUserSettingsResponse
import grok_api_v2.ListSystemPromptsResponse
import grok_api_v2.SystemPrompt
import grok_api_v2.SystemPromptClient
import grok_api_v2.UserSettingsClient

// The calls that SystemPromptRepository makes on the system-prompt and user-settings clients.

class GetSettingsBlock : suspend (UserSettingsClient) -> GetUserSettingsResponse {
    override suspend fun invoke(client: UserSettingsClient) = client.getUserSettings()
}

class SetSettingsBlock(private val id: PresetId?) : suspend (UserSettingsClient) -> Unit {
    /**
     * The selection is sent as a one-entry map; a null id puts null under selectedSystemPromptId.
     */
    override suspend fun invoke(client: UserSettingsClient) = client.setUserSettings(mapOf("selectedSystemPromptId" to id?.value))
}

class ListPromptsBlock : suspend (SystemPromptClient) -> ListSystemPromptsResponse {
    override suspend fun invoke(client: SystemPromptClient) = client.listSystemPrompts()
}

class GetPromptBlock(private val id: PresetId) : suspend (SystemPromptClient) -> SystemPrompt {
    override suspend fun invoke(client: SystemPromptClient) = client.getSystemPrompt(id.value)
}

class CreatePromptBlock(private val text: String) : suspend (SystemPromptClient) -> SystemPrompt {
    /**
     * The new prompt's text is sent as a single content part.
     */
    override suspend fun invoke(client: SystemPromptClient) = client.createSystemPrompt(listOf(ContentPart(text)))
}

class UpdatePromptBlock(private val prompt: CustomPreset) : suspend (SystemPromptClient) -> SystemPrompt {
    /**
     * The update keeps the preset's id and replaces its content with one part holding the preset's
     * prompt text.
     */
    override suspend fun invoke(client: SystemPromptClient) =
        client.updateSystemPrompt(SystemPrompt(prompt.id.value, listOf(ContentPart(prompt.prompt))))
}
