package accounts

/** The signed-in account, if any. */
class AccountStore(var currentUser: User? = null) {
    class User(val userId: String?)
}
