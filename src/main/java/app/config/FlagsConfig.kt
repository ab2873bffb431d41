/*
 * Lets code in app.config name app.flags.FlagsConfig without importing it.
 */
package app.config

typealias FlagsConfig = app.flags.FlagsConfig
