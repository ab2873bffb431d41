package account

import model.DeviceStatus
import session.SessionHandler

/** The signed-in user's credentials: the session the last sign-in opened. */
class CredentialsRepository(val sessionHandler: SessionHandler) {
    val userId: String? get() = sessionHandler.session.value?.userId
}

/** Whether a user is signed in: a session pending its MFA code is not. */
suspend fun CredentialsRepository.isSignedIn(): Boolean = sessionHandler.session.value?.status == DeviceStatus.Success
