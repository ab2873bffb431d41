/*
 * Gives the voice data repository a name inside the settings package.
 */
package app.settings

typealias VoiceSettingsRepository = voicedata.VoiceRepository
