package identity

/** The key of a user's scope; the default one serves no user. */
data class UserScopeKey(val userId: String?) {
    companion object {
        val DEFAULT = UserScopeKey(null)
    }
}
