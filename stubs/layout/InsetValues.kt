// Stand-in for Compose's PaddingValues under an invented name.
package layout

typealias InsetValues = androidx.compose.foundation.layout.PaddingValues
