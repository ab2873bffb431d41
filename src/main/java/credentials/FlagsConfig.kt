package credentials

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import user.UserData

/** The account's flags. A forced user refresh makes the feature config fetch again for that user. */
class FlagsConfig {
    val flags = MutableStateFlow(AccountFlags())

    fun forceUserRefresh(userData: UserData) {
        flags.update { it.copy(forceUserRefresh = UserRefresh(userData)) }
    }
}

data class AccountFlags(val forceUserRefresh: UserRefresh? = null)

/** One refresh request: each is a new value, so the same user can be refreshed again. */
class UserRefresh(val userData: UserData)
