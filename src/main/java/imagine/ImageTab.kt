package imagine

import access.AccessLevel
import kotlinx.coroutines.CoroutineScope

/** The image tab: its scope, its callbacks and the tab it opens. */
class ImageTabViewModel(val scope: CoroutineScope, val callbacks: Callbacks) {
    var openedTab: Int? = null

    class Callbacks(val showNux: (String) -> Unit)
}

data class ImageTabState(val access: AccessLevel)

/** Loads the image tab's content. */
@Suppress("UNUSED_PARAMETER")
fun ImageTabLoader(viewModel: ImageTabViewModel, continuation: Any?): suspend CoroutineScope.() -> Unit = {}

object ImageTabActions {
    fun openTab(viewModel: ImageTabViewModel, tab: Int) {
        viewModel.openedTab = tab
    }
}
