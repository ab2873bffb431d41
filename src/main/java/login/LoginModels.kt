package login

import account.LoginMethod
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import args.GrokLoginComponentArgs

/** Keeps the login token (the pending code challenge) while the user is away in the browser. */
class TokenHolder {
    @Volatile
    var token: String? = null
}

data class LoginComponentState(
    val loginInfo: LoginInfo,
    val isLoading: Boolean,
    val isLoginRequired: Boolean,
    val existingAccount: ExistingAccount?,
    val mfaDevicesInfo: MfaDevicesInfo?,
)

data class LoginInfo(
    val token: String? = null,
    val args: GrokLoginComponentArgs? = null,
    val loginHint: String? = null,
    val provider: String? = null,
    val isLoading: Boolean = false,
    val isGoogleSignInInProgress: Boolean = false,
    val credentialResponse: GetCredentialResponse? = null,
)

/** The sheet that offers the sign-in methods of an account that already exists for the email. */
data class ExistingAccount(val loginMethods: List<LoginMethod>, val email: String)

data class MfaDevicesInfo(val items: List<MFADeviceInfo>, val selectedOption: MFADeviceInfo?, val code: String?)

data class MFADeviceInfo(
    val id: String,
    val name: String,
    val lastUsed: String?,
    val isWebAuthn: Boolean,
    val isLoading: Boolean,
    val response: String,
)

sealed interface LoginEvent {
    data object SignInFailed : LoginEvent
    data object NoMfaDevices : LoginEvent
    data object MfaDevicesLoadFailed : LoginEvent
    data object OpenEmailLogin : LoginEvent
    data class GetCredential(val request: GetCredentialRequest) : LoginEvent
}
