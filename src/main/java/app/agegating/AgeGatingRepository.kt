package app.agegating

import grok.analytics.BooleanFlagKey
import grok.analytics.SettingsApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The image tab's settings that the feature config gives. */
data class ImagineSettings(val imagineEnabledOnFree: Boolean)

/**
 * Whether the user's age has been checked; mature voice content is behind it. The image tab asks it whether the
 * tab is on ([store]'s settings, from the feature config).
 */
class AgeGatingRepository(private val settingsApi: SettingsApi) {
    val store = Store()

    inner class Store {
        val settings: Flow<ImagineSettings> = flow {
            emit(ImagineSettings(settingsApi.getBooleanValue(BooleanFlagKey.ANDROID_IMAGINE_TAB_ENABLED_ON_FREE)))
        }
    }

    fun isImagineEnabled(settings: ImagineSettings): Boolean = settings.imagineEnabledOnFree
}
