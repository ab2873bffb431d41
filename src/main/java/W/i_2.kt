package W

import kotlinx.serialization.Serializable

/** No session is open. */
@Serializable
data object i_2 : j_2()
