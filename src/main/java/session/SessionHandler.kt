package session

import credentials.FlagsConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.AuthSession
import model.DeviceStatus
import user.UserData

/** Holds the session that the last sign-in opened; a signed-in user's feature config is fetched anew. */
class SessionHandler(private val flagsConfig: FlagsConfig) {
    private val current = MutableStateFlow<AuthSession?>(null)
    val session: StateFlow<AuthSession?> = current

    fun saveSession(session: AuthSession) {
        current.value = session
        if (session.status == DeviceStatus.Success) flagsConfig.forceUserRefresh(UserData(session.userId))
    }
}
