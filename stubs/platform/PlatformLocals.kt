// Stand-ins for Compose UI's composition locals under invented names: the density and the inspection (preview) mode.
package platform

import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode

object DensityLocals {
    @JvmField val density = LocalDensity
}

object InspectionLocals {
    @JvmField val inspectionMode = LocalInspectionMode
}
