// Other names of Compose UI's VisualTransformation and its None.
package input

typealias VisualTransformation = androidx.compose.ui.text.input.VisualTransformation

object VisualTransformations {
    @JvmField val none: VisualTransformation = androidx.compose.ui.text.input.VisualTransformation.None
}
