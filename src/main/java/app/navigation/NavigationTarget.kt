package app.navigation

/** Where the gate sheet sends the user to grant a denied permission: the app's page in the system settings. */
object NavigationTarget
