package app.profile

import app.action.ClickAction

/** What the profile section's button does. */
class ProfileCallbacks(@JvmField val onEdit: ClickAction)
