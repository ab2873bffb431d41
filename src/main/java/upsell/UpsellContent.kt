package upsell

/** A subscription plan's details as the upsell shows them: its name and its lines. */
class UpsellContent(val title: String, val details: List<String>)
