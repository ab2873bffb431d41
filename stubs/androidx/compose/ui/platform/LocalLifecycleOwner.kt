// Stand-in for Compose's Android LocalLifecycleOwner (the desktop artifacts keep it in lifecycle's compose package).
package androidx.compose.ui.platform

val LocalLifecycleOwner get() = androidx.lifecycle.compose.LocalLifecycleOwner
