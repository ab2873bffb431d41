package W

/** Whether an account has been confirmed. */
enum class C { Unconfirmed, Confirmed }
