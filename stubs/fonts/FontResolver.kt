// Stand-in for Compose's FontFamily.Resolver under an invented name.
package fonts

typealias FontResolver = androidx.compose.ui.text.font.FontFamily.Resolver
