// Stand-in for Compose's Android composition locals (the desktop artifacts lack them): b is LocalContext.
package androidx.compose.ui.platform

object AndroidCompositionLocals_androidKt {
    @JvmField val b = LocalContext
}
