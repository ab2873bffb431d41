package errors

import auth_frontend.AuthError

/** The code challenge with which the auth server asks to go on through SSO, or null for any other error. */
fun ssoChallengeOf(error: Throwable): String? = (error as? AuthError)?.ssoCodeChallenge
