package renderer

import androidx.compose.runtime.Composer
import config.RenderConfig

/** Draws an item of the chat. */
interface Renderer {
    fun render(item: RenderItem, config: RenderConfig, composer: Composer, changed: Int)
}
