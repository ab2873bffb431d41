// Stand-in for Compose UI's LocalInspectionMode under an obfuscated name.
package X3

import androidx.compose.ui.platform.LocalInspectionMode

object U0_2 {
    @JvmField
    val a = LocalInspectionMode
}
