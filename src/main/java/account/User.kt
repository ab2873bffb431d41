package account

/** The signed-in user, by [id]. */
data class User(val id: String)
