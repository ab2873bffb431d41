/*
 * Runs a login screen: user actions and incoming args start sign-in calls on the auth repository,
 * and every result goes through handleLoginResult to a saved session, an existing-account sheet or
 * an MFA device list. All screen data lives in one MutableStateFlow that getState exposes
 * read-only. One-off UI signals (open email login, request a credential, failures) travel through
 * a rendezvous Channel read as events. Google sign-in takes two steps: a GetCredential event goes
 * out, and the credential result comes back through onCredentialError. A collector mirrors the
 * token in state into tokenHolder, and each analytics event carries the current referrer.
 */
package login

import account.LoginMethod
import analytics.GrokAnalytics
import analytics.GrokAnalyticsEvent
import analytics.GrokLoginOptions
import android.os.Bundle
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import args.GrokLoginComponentArgs
import auth.GrokAuthRepository
import app.ui.support.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.doOnResume
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import errors.ssoChallengeOf
import formatting.formatRelativeTime
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogException
import logging.LogLevel
import logging.Logging
import model.AuthSession
import model.DeviceStatus
import model.GrokAuthResult
import model.GrokLoginProvider
import model.MfaDeviceType
import navigation.LoginCallbacks
import result.Outcome
import session.SessionHandler
import ui.ResourceContext
import kotlin.coroutines.CoroutineContext

/**
 * Delegates ComponentContext to the given context, so lifecycle, backHandler and the coroutine
 * scope below all come from it.
 */
class LoginComponent(
    componentContext: ComponentContext,
    args: GrokLoginComponentArgs,
    private val callbacks: LoginCallbacks,
    private val authRepository: GrokAuthRepository,
    private val sessionHandler: SessionHandler,
    private val tokenHolder: TokenHolder,
    private val analytics: GrokAnalytics,
    private val loginOptions: GrokLoginOptions,
    mainContext: CoroutineContext,
    private val resourceContext: ResourceContext,
) : LoginComponentInput,
    ComponentContext by componentContext {

    /**
     * Work launched here runs on mainContext and is tied to this component's lifecycle, so it
     * stops when the lifecycle is destroyed.
     */
    private val scope = coroutineScope(mainContext)

    /**
     * Starts with a default LoginInfo, both boolean flags false and both nullable sheets absent,
     * so the back callback starts enabled.
     */
    private val state = MutableStateFlow(
        LoginComponentState(LoginInfo(), false, false, null, null),
    )

    /**
     * Also the target of the back callback. It clears tokenHolder before handing control back, so
     * a skipped login leaves no token behind.
     */
    override fun onSkip() {
        logEvent(GrokAnalyticsEvent.AUTH_SKIP_TAPPED)

        // Writes tokenHolder directly; the token stored in state is left as it is.
        tokenHolder.token = null
        callbacks.onSkip()
    }
    override fun getState(): StateFlow<LoginComponentState> = state

    /**
     * A default Channel is rendezvous: send suspends until a collector receives. That is why every
     * send runs inside scope.launch, and why each event reaches only one collector.
     */
    private val eventChannel by lazy { Channel<LoginEvent>() }

    override val events: Flow<LoginEvent>
        get() = eventChannel.receiveAsFlow()

    /**
     * Passed to setServerClientId, so the requested Google ID token is issued for this client id.
     */
    private val clientId =
        "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com"

    init {
        // Logged before applyArgs runs, so args in state are still null and this event never
        // carries a referrer.
        logEvent(GrokAnalyticsEvent.AUTH_LOGIN_SHOWN)
        // Initial args come with no code challenge.
        applyArgs(args, null)
        // Back acts like Skip, but only while the callback is enabled.
        val backCallback = BackCallback(onBack = ::onSkip)
        componentContext.backHandler.register(backCallback)

        // Keeps tokenHolder in step with the state token. A StateFlow emits its current value at
        // once, and distinctUntilChanged skips copies that leave the token the same. For example,
        // resetLoginState setting the token to null pushes null to tokenHolder once.
        scope.launch {
            state
                .map { it.loginInfo.token }
                .distinctUntilChanged()
                .collect { token -> tokenHolder.token = token }
        }

        // Back navigation skips the login only while no sheet is shown
        scope.launch {
            // Recomputed on every state emission. An empty MFA list still counts as a shown sheet.
            state.collect { loginState ->
                backCallback.isEnabled = loginState.existingAccount == null && loginState.mfaDevicesInfo == null
            }
        }

        // Runs on each resume. A loading flag set before the screen was left, for example by
        // onEmailLoginTapped, is cleared when the screen comes back.
        componentContext.lifecycle.doOnResume {
            resetLoginState()
        }
    }

    /**
     * Public, so it can run again with new args. It first copies tokenHolder's token into state.
     * If args hold both an authCode and a loginHint, two sign-in coroutines run at the same time.
     */
    fun applyArgs(componentArgs: GrokLoginComponentArgs, codeChallenge: String?) {
        state.update { state ->
            state.copy(
                loginInfo = state.loginInfo.copy(
                    token = tokenHolder.token,
                    args = componentArgs,
                ),
            )
        }

        // Exchanges the auth code, together with its state and challenge, for an auth result. On
        // failure the loading flags and token are cleared before the failure event is sent.
        componentArgs.authCode?.let {
            scope.launch {
                when (val result = authRepository.exchangeAuthCode(it, componentArgs.authState, codeChallenge)) {
                    is Outcome.Success -> handleLoginResult(result.value)
                    is Outcome.Failure -> {
                        resetLoginState()
                        eventChannel.send(LoginEvent.SignInFailed)
                    }
                }
            }
        }

        // Stores the hint in state before the async sign-in, so the UI can show it while the call
        // runs.
        componentArgs.loginHint?.let {
            state.update { state ->
                state.copy(
                    loginInfo = state.loginInfo.copy(
                        loginHint = it,
                    ),
                )
            }
            scope.launch {
                when (val result = authRepository.signInWithLoginHint(it)) {
                    is Outcome.Success -> handleLoginResult(result.value)
                    is Outcome.Failure -> {
                        resetLoginState()
                        eventChannel.send(LoginEvent.SignInFailed)
                    }
                }
            }
        }
    }

    /**
     * Switches to the top-level loading flag and returns the repository outcome. On success it
     * builds the device sheet; on failure it reports through an event.
     */
    private suspend fun loadMfaDevices(session: AuthSession): Outcome<Unit> {
        logDebug("Handling pending session ${session.userId}")
        // This top-level isLoading is separate from loginInfo.isLoading, which resetLoginState
        // clears.
        state.update { it.copy(isLoading = true) }

        when (val result = authRepository.getMfaDevices()) {
            is Outcome.Success -> {
                val devices = result.value
                if (devices.isNotEmpty()) {
                    state.update { state ->
                        state.copy(
                            isLoading = false,
                            mfaDevicesInfo = MfaDevicesInfo(
                                devices.map { device ->
                                    val lastUsedAt = device.lastUsedAt
                                    // Arguments in order: id, name, relative last-used text or
                                    // null, whether the device is WebAuthn, a per-option loading
                                    // flag that starts false, and an empty response.
                                    MFADeviceInfo(
                                        device.id,
                                        device.name,
                                        if (lastUsedAt != null) {
                                            formatRelativeTime(
                                                lastUsedAt,
                                                resourceContext.context.resources,
                                                resourceContext.timeZone,
                                            )
                                        } else {
                                            null
                                        },
                                        device.type == MfaDeviceType.WebAuthn,
                                        false,
                                        "",
                                    )
                                },
                                null,
                                null,
                            ),
                        )
                    }
                    // Skips the picker when there is exactly one device and it is not WebAuthn.
                    // One TOTP device is selected at once; a single WebAuthn device, or two
                    // devices of any kind, waits for the user to choose.
                    val items = state.value.mfaDevicesInfo?.items
                    if (items != null && items.size == 1 && !items.first().isWebAuthn) {
                        selectMfaOption(items.first())
                    }
                } else {
                    // Sets an empty but non-null MfaDevicesInfo, so the back callback stays
                    // disabled while NoMfaDevices is shown.
                    state.update {
                        it.copy(
                            isLoading = false,
                            mfaDevicesInfo = MfaDevicesInfo(emptyList(), null, null),
                        )
                    }
                    logError("No MFA devices found for user ${session.userId}")
                    eventChannel.send(LoginEvent.NoMfaDevices)
                }
                return Outcome.Success(Unit)
            }

            is Outcome.Failure -> {
                // Only the top-level flag is cleared here; mfaDevicesInfo is left as it was.
                state.update { it.copy(isLoading = false) }
                logError("Failed to load MFA devices", result.error)
                eventChannel.send(LoginEvent.MfaDevicesLoadFailed)
                return result
            }
        }
    }

    /**
     * Clears tokenHolder, then saves the session before branching on its status.
     */
    private suspend fun handleSession(session: AuthSession) {
        tokenHolder.token = null
        sessionHandler.saveSession(session)

        when (session.status) {
            // Resets loginInfo and then loads devices. The outcome of the load is not used here.
            DeviceStatus.MfaRequired -> {
                resetLoginState()
                loadMfaDevices(session)
            }

            // observeSessionSuccess suspends until confirmSession returns, so navigation waits for
            // that call.
            DeviceStatus.Success -> {
                observeSessionSuccess()
                // Signed in: the screen hands control back to the navigation, as Skip does.
                callbacks.onSkip()
            }

            else -> {
                // Covers any other status: loading is reset and a generic failure is reported.
                resetLoginState()
                val message = "Unexpected session status: ${session.status}"
                logError(message)
                eventChannel.send(LoginEvent.SignInFailed)
            }
        }
    }

    /**
     * Marks Google sign-in as in progress. The request is only emitted as an event and is not
     * executed here.
     */
    private fun launchGoogleSignIn(googleIdOption: GetGoogleIdOption) {
        state.update {
            it.copy(
                loginInfo = it.loginInfo.copy(
                    isGoogleSignInInProgress = true,
                ),
            )
        }
        val getCredentialRequest = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        scope.launch {
            eventChannel.send(LoginEvent.GetCredential(getCredentialRequest))
        }
    }

    /**
     * Only a CustomCredential can reach the Google path. Any other credential class resets state
     * and reports a failure.
     */
    private suspend fun handleCredential(response: GetCredentialResponse, codeChallenge: String?) {
        when (val credential = response.credential) {
            is CustomCredential -> {
                // The type string is compared with the Google ID token type constant before the
                // bundle is parsed.
                if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                    handleGoogleIdToken(credential.data, response, codeChallenge)
                }
            }

            else -> {
                logError("Unexpected type of credential")
                resetLoginState()
                eventChannel.send(LoginEvent.SignInFailed)
            }
        }
    }

    /**
     * Parses the bundle, signs in with the ID token and keeps the response on success, so
     * createNewAccount can use it later.
     */
    private suspend fun handleGoogleIdToken(
        bundle: Bundle,
        response: GetCredentialResponse,
        codeChallenge: String?,
    ) {
        try {
            // createFrom throws GoogleIdTokenParsingException when the bundle is not a valid
            // Google ID token credential; the catch below handles that.
            val idToken = GoogleIdTokenCredential.createFrom(bundle).idToken
            when (val result = authRepository.signInWithGoogle(idToken, codeChallenge)) {
                is Outcome.Success -> {
                    // Stored before handleLoginResult runs, so the credential is already there if
                    // an existing-account sheet opens.
                    state.update {
                        it.copy(
                            loginInfo = it.loginInfo.copy(
                                credentialResponse = response,
                            ),
                        )
                    }
                    handleLoginResult(result.value)
                }

                is Outcome.Failure -> {
                    // The backend may ask to continue the login through SSO
                    val ssoCodeChallenge = ssoChallengeOf(result.error)
                    if (ssoCodeChallenge != null) {
                        // Goes through the public entry point, so an extra AUTH_LOGIN_TAPPED with
                        // provider "sso" is logged.
                        signInWithProvider(GrokLoginProvider.SSO, ssoCodeChallenge)
                    } else {
                        resetLoginState()
                        eventChannel.send(LoginEvent.SignInFailed)
                    }
                }
            }
        } catch (exception: GoogleIdTokenParsingException) {
            logError("Received an invalid google id token response", exception)
            resetLoginState()
            eventChannel.send(LoginEvent.SignInFailed)
        }
    }

    /**
     * The when is used as an expression, so a new GrokLoginProvider value will not compile until
     * it gets an analytics label here.
     */
    override fun signInWithProvider(provider: GrokLoginProvider, codeChallenge: String?) {
        logEvent(
            GrokAnalyticsEvent.AUTH_LOGIN_TAPPED,
            mapOf(
                AUTH_METHOD_KEY to when (provider) {
                    GrokLoginProvider.X -> "nativeX"
                    GrokLoginProvider.SSO -> "sso"
                },
            ),
        )

        scope.launch {
            when (val result = authRepository.signIn(provider, codeChallenge)) {
                is Outcome.Success -> handleLoginResult(result.value)
                is Outcome.Failure -> {
                    resetLoginState()
                    eventChannel.send(LoginEvent.SignInFailed)
                }
            }
        }
    }

    /**
     * A non-null response goes down the normal credential path, with the current state token
     * passed as the code challenge.
     */
    override fun onCredentialError(
        credentialManager: CredentialManager,
        response: GetCredentialResponse?,
        error: Exception?,
    ) {
        scope.launch {
            if (response != null) {
                handleCredential(response, state.value.loginInfo.token)
            } else {
                resetLoginState()
                // Cancellation resets quietly. Any other case, including a null error, sends
                // SignInFailed: with response and error both null, null !is
                // GetCredentialCancellationException is true.
                if (error !is GetCredentialCancellationException) {
                    eventChannel.send(LoginEvent.SignInFailed)
                }
            }
        }
    }

    /**
     * The when covers both result kinds with no else branch.
     */
    private suspend fun handleLoginResult(result: GrokAuthResult) {
        when (result) {
            is GrokAuthResult.Session -> {
                handleSession(
                    result.session,
                )
            }

            is GrokAuthResult.ExistingAccount -> {
                // Opening this sheet also disables the back callback until existingAccount is
                // cleared.
                state.update {
                    it.copy(
                        existingAccount = ExistingAccount(
                            result.loginMethods,
                            result.email,
                        ),
                    )
                }

                logEvent(GrokAnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_SHOWN)
            }
        }
    }

    override fun onEmailLoginTapped() {
        logEvent(
            GrokAnalyticsEvent.AUTH_LOGIN_TAPPED,
            mapOf(AUTH_METHOD_KEY to "email"),
        )

        // This loading flag stays set until resetLoginState runs, for example on the next resume.
        state.update { state ->
            state.copy(
                loginInfo = state.loginInfo.copy(
                    provider = "email",
                    isLoading = true,
                ),
            )
        }

        scope.launch {
            eventChannel.send(LoginEvent.OpenEmailLogin)
        }
    }

    override fun onGoogleLoginTapped() {
        logEvent(
            GrokAnalyticsEvent.AUTH_LOGIN_TAPPED,
            mapOf(AUTH_METHOD_KEY to "google"),
        )

        state.update { state ->
            state.copy(
                loginInfo = state.loginInfo.copy(
                    provider = "google",
                ),
            )
        }

        // setFilterByAuthorizedAccounts(true) offers only Google accounts already authorized for
        // this client id.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(true)
            .setServerClientId(clientId)
            .build()

        launchGoogleSignIn(googleIdOption)
    }

    override fun onLoginMethodSelected(method: LoginMethod) {
        logEvent(GrokAnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_TAPPED, mapOf("method" to method.name))

        // Clears loading and the token, then the sheet, then starts the chosen method. Each branch
        // logs its own AUTH_LOGIN_TAPPED.
        resetLoginState()

        state.update {
            it.copy(
                existingAccount = null,
            )
        }

        when (method) {
            LoginMethod.Email -> onEmailLoginTapped()
            LoginMethod.X -> signInWithProvider(GrokLoginProvider.X, null)
            LoginMethod.Google -> onGoogleLoginTapped()
        }
    }

    override fun onCreateNewAccount() {
        logEvent(GrokAnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_CREATE_NEW_ACCOUNT_TAPPED)

        // getAndUpdate returns the state from before the update, so the account and credential
        // response are read in the same atomic step that clears them.
        val previousState = state.getAndUpdate {
            it.copy(
                loginInfo = it.loginInfo.copy(
                    credentialResponse = null,
                ),
                existingAccount = null,
            )
        }

        // Does nothing more when no existing-account sheet was open.
        val existingAccount = previousState.existingAccount ?: return
        scope.launch {
            when (
                val result = authRepository.createNewAccount(
                    existingAccount,
                    previousState.loginInfo.credentialResponse,
                )
            ) {
                is Outcome.Success -> handleLoginResult(result.value)
                is Outcome.Failure -> {
                    resetLoginState()
                    eventChannel.send(LoginEvent.SignInFailed)
                }
            }
        }
    }

    /**
     * Clears loading and the token, then closes the sheet without starting a sign-in.
     */
    override fun dismissExistingLoginMethods() {
        logEvent(GrokAnalyticsEvent.AUTH_EXISTING_LOGIN_METHODS_DISMISSED)

        resetLoginState()

        state.update {
            it.copy(
                existingAccount = null,
            )
        }
    }

    /**
     * Stores the code on the sheet and on the selected option's response. With no sheet nothing
     * changes; with no selected option only the sheet's code is set.
     */
    override fun onCodeChanged(code: String) {
        state.update { state ->
            state.copy(
                mfaDevicesInfo = state.mfaDevicesInfo?.let { mfaDevicesInfo ->
                    mfaDevicesInfo.copy(
                        selectedOption = mfaDevicesInfo.selectedOption?.copy(
                            response = code,
                        ),
                        code = code,
                    )
                },
            )
        }
    }

    /**
     * Marks the chosen option as loading before the repository call. The copy taken here replaces
     * whatever option was selected before.
     */
    override fun selectMfaOption(option: MFADeviceInfo) {
        state.update { state ->
            state.copy(
                mfaDevicesInfo = state.mfaDevicesInfo?.copy(
                    selectedOption = option.copy(
                        isLoading = true,
                    ),
                ),
            )
        }
        scope.launch {
            authRepository.selectMfaOption(option.id)
            // Clears loading once the call returns, whatever it returned. The change applies to
            // the option selected at that moment; if the selection was cleared meanwhile, nothing
            // is touched.
            state.update { state ->
                state.copy(
                    mfaDevicesInfo = state.mfaDevicesInfo?.let { mfaDevicesInfo ->
                        mfaDevicesInfo.copy(
                            selectedOption = mfaDevicesInfo.selectedOption?.copy(
                                isLoading = false,
                            ),
                        )
                    },
                )
            }
        }
    }

    /**
     * Does nothing without a device sheet. The option id may be null when no option is selected.
     */
    override fun submitMfaChallenge() {
        val mfaDevicesInfo = state.value.mfaDevicesInfo ?: return
        state.update { it.copy(isLoading = true) }
        scope.launch {
            when (
                val result = authRepository.verifyMfaCode(
                    mfaDevicesInfo.selectedOption?.id,
                    mfaDevicesInfo.code,
                )
            ) {
                is Outcome.Success -> {
                    state.update { it.copy(isLoading = false) }
                    handleLoginResult(result.value)
                }
                is Outcome.Failure -> {
                    state.update { it.copy(isLoading = false) }
                    eventChannel.send(LoginEvent.SignInFailed)
                }
            }
        }
    }

    /**
     * Leaves the device list and the entered code in place.
     */
    override fun clearSelectedMfaOption() {
        state.update { state ->
            state.copy(
                mfaDevicesInfo = state.mfaDevicesInfo?.copy(
                    selectedOption = null,
                ),
            )
        }
    }

    /**
     * AUTH_SUCCESS is logged only when confirmSession succeeds; a failure is dropped, and
     * handleSession navigates either way.
     */
    private suspend fun observeSessionSuccess() {
        when (authRepository.confirmSession()) {
            is Outcome.Failure -> Unit
            is Outcome.Success -> {
                val provider = state.value.loginInfo.provider
                val authMethod = if (provider != null) mapOf(AUTH_METHOD_KEY to provider) else emptyMap()
                logEvent(GrokAnalyticsEvent.AUTH_SUCCESS, authMethod)
            }
        }
    }

    /**
     * LinkedHashMap keeps insertion order, and the referrer is put last, so it replaces any
     * "referrer" key in customProperties. For example, {provider=google} with a referrer becomes
     * {provider=google, referrer=…}.
     */
    private fun logEvent(event: GrokAnalyticsEvent, customProperties: Map<String, String> = emptyMap()) {
        val referrerURL = state.value.loginInfo.args?.referrer
        val updatedCustomProperties = LinkedHashMap<String, String>().apply {
            putAll(customProperties)
            referrerURL?.let { put("referrer", it.toString()) }
        }
        analytics.track(event, updatedCustomProperties)
    }

    /**
     * Clears the token too, which the collector in init passes on to tokenHolder. Provider, args,
     * hint and credential response are kept.
     */
    private fun resetLoginState() {
        state.update { state ->
            state.copy(
                loginInfo = state.loginInfo.copy(
                    isLoading = false,
                    token = null,
                    isGoogleSignInInProgress = false,
                ),
            )
        }
    }

    /**
     * Replaces loginInfo with a default one, so args are dropped and later events carry no
     * referrer. The existing-account sheet is left as it is.
     */
    override fun clearSession() {
        tokenHolder.token = null

        state.update { state ->
            state.copy(
                loginInfo = LoginInfo(),
                mfaDevicesInfo = null,
            )
        }
    }

    // Sends the message to every registered logger that accepts debug output
    private fun logDebug(message: String) {
        // A logger receives the message when its minLevel is at or below Debug.
        Logging.loggers.values
            .filter { it.minLevel <= LogLevel.Debug }
            .forEach { it.debug(TAG, message, null) }
    }

    // Sends the message to every registered logger that accepts error output
    private fun logError(message: String, cause: Throwable? = null) {
        // Wraps the TAG-formatted message in a LogException, so loggers get a throwable even when
        // there is no cause.
        val exception = LogException(Logging.formatMessage(TAG, message), cause)
        Logging.loggers.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.error(TAG, exception, message) }
    }

    companion object {
        private const val TAG = "GrokLoginComponent"
        /**
         * Shared key for the provider value in AUTH_LOGIN_TAPPED and AUTH_SUCCESS properties.
         */
        private const val AUTH_METHOD_KEY = "provider"
    }
}
