package W

import kotlinx.serialization.Serializable

/** A session is open; a is its account. */
@Serializable
data class h_2(@JvmField val a: g_2) : j_2()
