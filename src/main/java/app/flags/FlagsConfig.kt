package app.flags

/** The account's feature flags; the feature config's issue gives it its members. */
class FlagsConfig
