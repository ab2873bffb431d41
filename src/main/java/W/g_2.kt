package W

import kotlinx.serialization.Serializable

/** The account of an open session; an anonymous one has no user id. */
@Serializable
open class g_2(val userId: String? = null)
