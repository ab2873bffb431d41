// Stand-in for Compose UI's Android composition locals by their compiled names (b: LocalContext).
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
}
