/*
 * Lets settings code refer to the age-gating repository under a settings name.
 */
package app.settings

typealias SettingsRepository = app.agegating.AgeGatingRepository
