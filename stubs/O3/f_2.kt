// Stand-in for the LiveKit SDK's flow accessor under an obfuscated name: G0 = the flow of an observable property,
// given by its selector.
package O3

import kotlinx.coroutines.flow.Flow

object f_2 {
    @JvmStatic
    fun G0(property: () -> Flow<*>): Flow<Any?> = property() as Flow<Any?>
}
