// Stand-in for the Compose runtime's restart-flag update under a decompiled name (public in bytecode, internal to
// Kotlin): hands on to the runtime's own.
package app.runtime;

public final class ComposerUpdater {
    private ComposerUpdater() {}

    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
