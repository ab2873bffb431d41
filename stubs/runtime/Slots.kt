// Stand-ins for the Compose runtime's Composer.Empty and mutable snapshot state under decompiled names.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object Slots {
    @JvmField val Empty: Any = Composer.Empty
}

object ComposerDefaults {
    @JvmField val emptyValue: Any = Composer.Empty
}

object Composers {
    @JvmField val EMPTY: Any = Composer.Empty
}

@Suppress("UNCHECKED_CAST")
class SnapshotState(value: Any?, policy: SnapshotMutationPolicy<*> = structuralEqualityPolicy<Any?>()) :
    MutableState<Any?> by mutableStateOf(value, policy as SnapshotMutationPolicy<Any?>)
