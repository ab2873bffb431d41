// Stand-in for the Compose runtime's mutableStateOf with a policy under an obfuscated name.
package k3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

fun <T> u0_2(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
