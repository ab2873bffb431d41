// Another name the decompiled Kotlin files give the stand-in composer (see runtime/ComposerImpl.kt).
package app.runtime

typealias ComposerImpl = runtime.ComposerImpl
