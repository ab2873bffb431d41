// Stand-in for Compose material's content-colour local under an invented name.
package locals

object ContentLocals {
    val Current = androidx.compose.material3.LocalContentColor
}
