package app.modes

import imagefeed.OnImageAction

/** An entry of an image's action menu: what it says, and whether it can be chosen. */
sealed class ImageMenuEntry(val label: String, open val enabled: Boolean = true) : OnImageAction

/** Saves the image; [progress] is how far a save under way has got, and the entry is off while [enabled] is false. */
data class HeaderEntry(val progress: Float?, override val enabled: Boolean) : ImageMenuEntry("Save image", enabled)

/** Takes the image out of the favourites (shown while it is one). */
object ActiveStateEntry : ImageMenuEntry("Remove from favorites")

/** Adds the image to the favourites. */
object InactiveStateEntry : ImageMenuEntry("Add to favorites")

object MiddleEntry : ImageMenuEntry("Copy prompt")

object LowerEntry : ImageMenuEntry("Share")

object TrailingEntry : ImageMenuEntry("Report")
