// Stand-in for Compose foundation's text context-menu builder under an obfuscated name (its separator is a, in
// app/chat/DispatchNames.kt; E1_2.F adds an item).
package R2

typealias a_2 = androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
