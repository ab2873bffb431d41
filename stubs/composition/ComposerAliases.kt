// Other names the decompiled Kotlin files give the stand-in composer (see runtime/ComposerImpl.kt).
package composition

typealias ComposerImplementation = runtime.ComposerImpl
typealias SlotComposer = runtime.ComposerImpl
