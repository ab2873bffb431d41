// Stand-in for Compose's SemanticsPropertyReceiver under its obfuscated name: the real receiver.
package e4

open class B_2(@JvmField val real: androidx.compose.ui.semantics.SemanticsPropertyReceiver)
