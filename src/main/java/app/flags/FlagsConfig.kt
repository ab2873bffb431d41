package app.flags

/** The account's feature flags, under the name the upgrade screen uses. */
typealias FlagsConfig = credentials.FlagsConfig
