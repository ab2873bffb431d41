// Other names the decompiled Kotlin files give the stand-in composer (see runtime/ComposerImpl.kt).
package composition

typealias ComposerImplementation = runtime.ComposerImpl
typealias SlotComposer = runtime.ComposerImpl
typealias ComposerDefaults = runtime.ComposerDefaults
typealias NodeUpdates = runtime.ComposerUpdater
typealias ReadableState<T> = androidx.compose.runtime.State<T>
typealias WritableState<T> = androidx.compose.runtime.MutableState<T>
