package W

import kotlinx.serialization.Serializable

/** A signed-in account: d is its confirmation status; i and h are its two account flags. */
@Serializable
class f_2(
    val d: C = C.Unconfirmed,
    private val firstFlag: Boolean = false,
    private val secondFlag: Boolean = false,
) : g_2() {
    fun i(): Boolean = firstFlag

    fun h(): Boolean = secondFlag
}
