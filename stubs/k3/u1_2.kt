// Stand-in for the Compose runtime's State under an obfuscated name (Java callers need a class): hands on to the
// real state it holds.
package k3

import androidx.compose.runtime.State

class u1_2(private val real: State<Any?>) : State<Any?> by real
