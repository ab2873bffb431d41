package preferences

import android.content.Context

/** The model the user picked, kept in preferences. */
class ModelPreferences(context: Context) {
    private val preferences = context.getSharedPreferences("model_preferences", Context.MODE_PRIVATE)

    var selectedModelId: String?
        get() = preferences.getString("selected_model", null)
        set(value) = preferences.edit().putString("selected_model", value).apply()
}
