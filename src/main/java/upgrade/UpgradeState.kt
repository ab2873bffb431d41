package upgrade

/** Where the user stands with the upgrade: the upsell shows the offer, the plan's details, or a placeholder. */
enum class UpgradeState { NOT_SUBSCRIBED, SUBSCRIBED, LOADING }
