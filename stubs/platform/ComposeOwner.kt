// Stand-ins for Compose UI's owner (the host of a layout tree, with its focus owner and the handler of its embedded
// Android views) and the platform's link handler
// under invented names.
package platform

import focus.FocusHostImpl

class ComposeOwner(val androidViewsHandler: Any? = null) {
    private val focusOwner = FocusHostImpl()

    fun getFocusOwner(): FocusHostImpl = focusOwner
}

/** Opens links; Compose's UriHandler. */
typealias LinkHandler = androidx.compose.ui.platform.UriHandler
