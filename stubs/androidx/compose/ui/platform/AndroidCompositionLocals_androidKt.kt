// Stand-in for Compose UI's Android composition locals by their compiled names (a: LocalConfiguration, b: LocalContext).
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField val a = LocalConfiguration

    @JvmField val b = LocalContext
}
