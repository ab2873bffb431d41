// Stand-ins for Compose UI's composition locals under invented names: the density, the link handler and the
// inspection (preview) mode.
package platform

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode

object DensityLocals {
    @JvmField val density = LocalDensity
}

object PlatformLocals {
    @JvmField val localLinkHandler = androidx.compose.ui.platform.LocalUriHandler
    @JvmField val Window = androidx.compose.ui.platform.LocalWindowInfo
}

object InspectionLocals {
    @JvmField val inspectionMode = androidx.compose.ui.platform.LocalInspectionMode
    @JvmField val LocalInspectionMode = androidx.compose.ui.platform.LocalInspectionMode
}
