package app.options

import app.ui.support.ChatOptions

/** An item's state: the value it holds. */
data class ItemState(val value: Any?)

/** The options a picker offers, and the one it falls back to when the index has none. */
class OptionsSource(val options: List<ChatOptions>, val fallback: ChatOptions)

/** An image feed's seed as ScreenBinding case 2 gives it (the last argument is the decompiled mask of defaults). */
@Suppress("UNUSED_PARAMETER")
fun FeedOptions(image: app.imagefeed.seed.ImageWithPrompt?, autoGenerate: Boolean, prompt: String?, defaults: Int) =
    app.imagefeed.seed.SeedConfig(image, autoGenerate, prompt)
