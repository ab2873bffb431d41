/*
 * Contract between the login screen and its component. The screen reads state through getState and
 * collects one-off events, and it reports each user action by calling the matching method.
 */
package login

import account.LoginMethod
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import model.GrokLoginProvider

/** What the login screen calls on its component. */
interface LoginComponentInput : component.ScreenComponent {
    val events: Flow<LoginEvent>

    fun getState(): StateFlow<LoginComponentState>
    fun onSkip()
    fun signInWithProvider(provider: GrokLoginProvider, codeChallenge: String?)
    /**
     * LoginContent calls this after every Credential Manager attempt, with at most one of response
     * and error non-null.
     */
    fun onCredentialError(credentialManager: CredentialManager, response: GetCredentialResponse?, error: Exception?)
    fun onEmailLoginTapped()
    fun onGoogleLoginTapped()
    fun onLoginMethodSelected(method: LoginMethod)
    fun onCreateNewAccount()
    fun dismissExistingLoginMethods()
    fun onCodeChanged(code: String)
    fun selectMfaOption(option: MFADeviceInfo)
    fun submitMfaChallenge()
    fun clearSelectedMfaOption()
    fun clearSession()
}
