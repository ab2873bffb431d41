// Stand-ins for Compose's text measurement inputs under invented names: the text, its placeholders and its style.
package text

typealias TextSource = androidx.compose.ui.text.AnnotatedString
typealias TextOptions = androidx.compose.ui.text.TextStyle
