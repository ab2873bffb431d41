// Stand-in for Compose UI's LocalInspectionMode under an invented name.
package platform

object InspectionLocals {
    val LocalInspectionMode = androidx.compose.ui.platform.LocalInspectionMode
}
