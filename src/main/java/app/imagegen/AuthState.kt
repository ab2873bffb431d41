package app.imagegen

/** The signed-in session that API calls are made in. */
class AuthState
