// Other names the decompiled Kotlin files give the stand-in composer (see ComposerImpl.kt).
package runtime

typealias RuntimeComposer = ComposerImpl
typealias Updaters = ComposerUpdater
