package app.defaults

/** DefaultsHolder's companion object. */
object DefaultsHolderCompanion
