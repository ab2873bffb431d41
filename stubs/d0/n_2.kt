// Stand-in for Compose UI's AnnotatedString under an obfuscated name: a text with no styles.
package d0

typealias n_2 = androidx.compose.ui.text.AnnotatedString
