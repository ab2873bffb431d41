/*
 * Holds what a voice mode screen needs. mainContext and permissionRequester are held directly,
 * while the rest are Providers whose instances are obtained by calling get() when they are used.
 */
package app.voice

import app.agegating.AgeGatingRepository
import app.config.FlagsConfig
import app.coroutines.MainContext
import app.permission.PermissionRequester
import javax.inject.Provider

class VoiceModeDependencies(
    val mainContext: MainContext,
    val voiceController: Provider<GrokVoiceController>,
    val ageGatingRepository: Provider<AgeGatingRepository>,
    val credentialsRepository: Provider<FlagsConfig>,
    val permissionRequester: PermissionRequester,
    val voiceSettingsRepository: Provider<app.settings.VoiceSettingsRepository>,
) {
    companion object
}
