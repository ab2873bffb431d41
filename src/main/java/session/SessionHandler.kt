package session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.AuthSession

/** Holds the session that the last sign-in opened. */
class SessionHandler {
    private val current = MutableStateFlow<AuthSession?>(null)
    val session: StateFlow<AuthSession?> = current

    fun saveSession(session: AuthSession) {
        current.value = session
    }
}
