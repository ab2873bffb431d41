// Stand-in for Compose's clipboard manager under an obfuscated name.
package X3

typealias y0_2 = androidx.compose.ui.platform.ClipboardManager
