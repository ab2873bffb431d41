// Stand-in for Compose's focus and zoom helpers under invented names: FocusHandler brings a focused element into
// view through the real BringIntoViewRequester; ZoomNode is the zoomable image's node; ColorUtilsHolder gives a
// colour (packed Compose colour value) when drawn.
package widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

@OptIn(ExperimentalFoundationApi::class)
class FocusHandler(val requester: BringIntoViewRequester) {
    suspend fun bringIntoView() = requester.bringIntoView()
}

class ZoomNode

fun interface ColorUtilsHolder {
    fun color(): Long
}
