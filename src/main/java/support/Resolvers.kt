package support

object Resolvers {
    /** The launch feature is on while a session is open. */
    fun isEnabled(config: W.j_2): Boolean = config is W.h_2

    /** The signed-in user of [store], if any. */
    fun currentUser(store: accounts.AccountStore) = store.currentUser
}
