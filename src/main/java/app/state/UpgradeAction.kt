package app.state

/** An action of the upgrade screen, handed to its action handler. */
interface UpgradeAction
