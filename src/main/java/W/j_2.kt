package W

import kotlinx.serialization.Serializable

/** The session state that the root is started in: a session is open (h_2) or not (i_2). */
@Serializable
sealed class j_2
