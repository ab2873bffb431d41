package account

/** A way to sign in to an account that already exists. */
enum class LoginMethod { Email, X, Google }
