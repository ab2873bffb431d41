// Stand-in for the auth server's API client (a generated gRPC client): it keeps the session cookie that sign-ins
// set, as the real client's cookie jar does, and sends every call to the in-memory AuthServer.
package auth_frontend

import authmodel.MfaDeviceMessage
import authmodel.SignInResponse
import authmodel.StartMfaVerificationRequest
import authmodel.StartMfaVerificationResponse

/** One call of the API, run with [execute]. */
class GrpcCall<S, R>(private val handler: suspend (S) -> R) {
    suspend fun execute(request: S): R = handler(request)
}

/** An error that the auth server answered with; [ssoCodeChallenge] is set when it asks to go on through SSO. */
class AuthError(message: String, val ssoCodeChallenge: String? = null) : Exception(message)

class AuthFrontendClient(private val server: AuthServer = AuthServer) {
    @Volatile
    var sessionCookie: String? = null
        private set

    private fun cookie() = sessionCookie ?: throw AuthError("Not signed in")

    private fun open(response: SignInResponse) = response.also { if (it.existingMethods == null) sessionCookie = it.sessionToken }

    suspend fun exchangeAuthCode(code: String, state: String?, codeChallenge: String?) =
        open(server.exchangeAuthCode(code, state, codeChallenge))

    suspend fun signInWithLoginHint(loginHint: String) = open(server.signInWithLoginHint(loginHint))

    suspend fun signInWithGoogle(idToken: String, codeChallenge: String?) = open(server.signInWithGoogle(idToken))

    suspend fun signInWithProvider(provider: String, codeChallenge: String?) =
        open(server.signInWithProvider(provider, codeChallenge))

    suspend fun createAccount(googleIdToken: String) = open(server.createAccount(googleIdToken))

    suspend fun listMfaDevices(): List<MfaDeviceMessage> = server.mfaDevices(cookie())

    fun StartMfaVerification() = GrpcCall<StartMfaVerificationRequest, StartMfaVerificationResponse> {
        server.startMfa(cookie(), it.identifier)
    }

    suspend fun verifyMfa(deviceId: String, code: String) = open(server.verifyMfa(cookie(), deviceId, code))

    suspend fun confirmSession() = server.confirm(cookie())

    fun RefreshXSubscriptionStatus() = GrpcCall<Unit, Unit> { server.refreshXSubscriptionStatus(cookie()) }

    companion object {
        /** The auth server's email login page (AuthServer.authorize), on this machine; it redirects back with a code. */
        const val LOGIN_PAGE = "http://localhost/sign-in"
    }
}
