package account

import session.SessionHandler

/** The signed-in user's credentials: the session the last sign-in opened. */
class CredentialsRepository(val sessionHandler: SessionHandler) {
    val userId: String? get() = sessionHandler.session.value?.userId
}

/** Whether a user is signed in. */
suspend fun CredentialsRepository.isSignedIn(): Boolean = userId != null
