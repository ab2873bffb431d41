// Stand-in for Firebase Installations (Google Maven only) under an invented name: this installation's id, made once
// and kept in the process.
package devices

import java.util.UUID

class Installation private constructor(val identity: Identity) {
    class Identity(val id: String)

    companion object {
        private val current = Installation(Identity(UUID.randomUUID().toString()))

        @JvmStatic
        fun current(): Installation = current
    }
}
