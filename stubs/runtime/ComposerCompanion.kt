// Stand-ins for Compose runtime's Composer.Empty and the kind of a composition local under invented names (Java
// callers name them).
package runtime

import androidx.compose.runtime.Composer

object ComposerCompanion {
    @JvmField val Empty: Any = Composer.Empty
    @JvmField val empty: Any = Composer.Empty
}

/** The kind of a composition local; DEFAULT, the one its callers name, is a static local. */
enum class ComposerSlotKey { DEFAULT }
