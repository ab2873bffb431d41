/*
 * Loads the item list state from a frame config provider on demand.
 */
package app.frames

import app.camera.FrameConfigProvider
import app.camera.ItemListState

class FrameConfigSource(private val provider: FrameConfigProvider) {
    suspend fun load(): ItemListState = provider.loadConfig()
}
