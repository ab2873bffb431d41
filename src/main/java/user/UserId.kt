package user

/** The signed-in user under the name the video work uses. */
typealias UserId = account.User
