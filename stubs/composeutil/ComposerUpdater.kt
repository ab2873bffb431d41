// Stand-in for the Compose runtime's restart-flag update (public in bytecode, internal to Kotlin) under a decompiled
// name; hands on to the runtime's own.
package composeutil

object ComposerUpdater {
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = composable.ComposeInternals.updateChangedFlags(flags)
}
