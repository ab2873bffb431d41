package app.state

/** The upgrade offer and where it was opened from; StateComposables.UpgradeBanner draws it. */
class UpgradeComponent(val source: String)
