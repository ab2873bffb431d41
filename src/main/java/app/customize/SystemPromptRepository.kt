/*
 * Loads and saves the user's system-prompt customization through the gRPC settings and
 * system-prompt clients, and merges it with the predefined presets from PresetLoader. Each remote
 * call goes through callApi with the shared auth and analytics and yields an ApiResult. A selected
 * id counts as a predefined preset when one has the same id, and as a custom prompt otherwise.
 * loadPromptState chains the selected id, the preset list and the active prompt, while
 * getSelectedSystemPrompt resolves only the selection; server prompts become CustomPreset through
 * toPromptData.
 */
package app.customize

import api.ApiError
import api.ApiException
import api.ApiResult
import api.ApiSuccess
import app.imagegen.AuthState
import app.result.discardValue
import chat.compose.errorResult
import grok.analytics.Analytics
import grok_api_v2.SystemPrompt
import grpc.GrpcClients
import network.callApi

class SystemPromptRepository(
    private val grpcClients: GrpcClients,
    private val auth: AuthState,
    private val analytics: Analytics,
    private val presetLoader: PresetLoader,
) {
    // Any failed step unwrapped through the scope ends the load with that step's result.
    suspend fun loadPromptState(): ApiResult<CustomizeSettings> {
        // The same scope is passed into resolveActivePrompt, so a failed call made there also ends
        // in the catch below.
        val scope = Outcome()
        return try {
            val selectedId = scope.unwrap(getSelectedPromptId())
            val presets = fetchPresetItems()
            val prompt = resolveActivePrompt(scope, selectedId, presets)
            ApiSuccess(CustomizeSettings(selectedId, presets, prompt))
        } catch (e: ApiException) {
            // Only ApiException is caught here; any other exception reaches the caller.
            e.result
        }
    }

    suspend fun getSelectedPromptId(): ApiResult<PresetId?> {
        val result = grpcClients.settingsClient()
            .callApi(
                auth = auth,
                analytics = analytics,
                methodName = "get_user_settings",
                block = { GetSettingsBlock() },
            )
        return when (result) {
            is ApiError -> result
            is ApiSuccess -> {
                val response = result.value
                // A success without a preferences map becomes an error result, while a map without
                // the key gives a successful null selection.
                val prefs = response.preferences
                    ?: return errorResult("Missing user preferences: $response")
                val id = prefs["selectedSystemPromptId"] as String?
                ApiSuccess(id?.let { PresetId(it) })
            }
        }
    }

    /**
     * A null id is passed into the request unchanged, and the response value is dropped to fit
     * ApiResult<Unit>.
     */
    suspend fun setSelectedPromptId(id: PresetId?): ApiResult<Unit> =
        grpcClients.settingsClient()
            .callApi(
                auth = auth,
                analytics = analytics,
                methodName = "set_user_settings",
                block = { SetSettingsBlock(id) },
            )
            .discardValue()

    suspend fun listSystemPrompts(): ApiResult<CustomPreset?> {
        val result = grpcClients.systemPromptClient.value
            .callApi(
                auth = auth,
                analytics = analytics,
                methodName = "list_system_prompts",
                block = { ListPromptsBlock() },
            )
        return when (result) {
            is ApiError -> result
            is ApiSuccess -> ApiSuccess(result.value.assets.firstOrNull()?.toPromptData())
        }
    }

    suspend fun updateSystemPrompt(prompt: CustomPreset): ApiResult<Unit> =
        grpcClients.systemPromptClient.value
            .callApi(
                auth = auth,
                analytics = analytics,
                methodName = "update_system_prompt",
                block = { UpdatePromptBlock(prompt) },
            )
            .discardValue()

    suspend fun createSystemPrompt(text: String): ApiResult<CustomPreset> {
        val result = grpcClients.systemPromptClient.value
            .callApi(
                auth = auth,
                analytics = analytics,
                methodName = "create_system_prompt",
                block = { CreatePromptBlock(text) },
            )
        return when (result) {
            is ApiError -> result
            is ApiSuccess -> ApiSuccess(result.value.toPromptData())
        }
    }

    suspend fun fetchPresetItems(): List<PredefinedPreset> =
        presetLoader.loadPresets().presets.map { PredefinedPreset(PresetId(it.id), it.title, it.description, it.prompt) }

    private suspend fun resolveActivePrompt(
        scope: Outcome,
        selectedId: PresetId?,
        presets: List<PredefinedPreset>,
    ): CustomPreset? {
        // For example, with selection "x" and no preset whose id is "x", the prompt is fetched by
        // that id, and an error from that fetch ends the whole load. With a matching preset id or
        // no selection, the first listed custom prompt is returned instead.
        if (selectedId != null) {
            // A selected id that matches no predefined preset refers to a custom prompt.
            val isCustom = presets.none { it.id == selectedId }
            if (isCustom) {
                scope.unwrap(getSystemPrompt(selectedId))?.let { return it }
            }
        }
        return scope.unwrap(listSystemPrompts())
    }

    suspend fun getSelectedSystemPrompt(): ApiResult<PromptPreset?> {
        val selectedId = when (val result = getSelectedPromptId()) {
            is ApiError -> return result
            is ApiSuccess -> result.value ?: return ApiSuccess(null)
        }
        val presets = fetchPresetItems()
        // Unlike resolveActivePrompt, this never falls back to the listed prompts: a matching
        // preset is returned directly, and any other id is fetched as a custom prompt.
        presets.firstOrNull { it.id == selectedId }?.let { return ApiSuccess(it) }
        return getSystemPrompt(selectedId)
    }

    private suspend fun getSystemPrompt(id: PresetId): ApiResult<CustomPreset> {
        val result = grpcClients.systemPromptClient.value
            .callApi(
                auth = auth,
                analytics = analytics,
                methodName = "get_system_prompt",
                block = { GetPromptBlock(id) },
            )
        return when (result) {
            is ApiError -> result
            is ApiSuccess -> ApiSuccess(result.value.toPromptData())
        }
    }

    companion object {
        private fun SystemPrompt.toPromptData(): CustomPreset {
            // Only the first content part is read; with no content the prompt text becomes an
            // empty string.
            val text = content.firstOrNull()?.text ?: ""
            return CustomPreset(
                id = PresetId(system_prompt_id),
                prompt = text,
            )
        }
    }
}
