/*
 * Turns the stored model id into a SelectedModel, or null when no id is set.
 */
package modelselection

import model.SelectedModel
import preferences.ModelPreferences

fun selectedModel(preferences: ModelPreferences): SelectedModel? = preferences.selectedModelId?.let { SelectedModel(it) }
