/*
 * Wraps the auth client's sign-in, MFA and session calls so that each returns an Outcome instead
 * of throwing. Every sign-in variant goes through the private signIn helper. That helper reads the
 * server's SignInResponse as one of two results: an existing-account result when the response
 * lists existing methods, or a new session carrying a device status. Both signIn and the MFA and
 * session calls run inside call, which turns any failure except coroutine cancellation into
 * Outcome.Failure.
 */
package auth

import account.LoginMethod
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialResponse
import app.imagegen.refreshSubscriptionStatus
import app.imagegen.startMfa
import auth_frontend.AuthFrontendClient
import authmodel.SignInResponse
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.CancellationException
import login.ExistingAccount
import model.AuthSession
import model.DeviceStatus
import model.GrokAuthResult
import model.GrokLoginProvider
import model.MfaDevice
import model.MfaDeviceType
import result.Outcome

/** The sign-in calls of the auth server, each answered as an [Outcome]. */
class GrokAuthRepository(private val client: AuthFrontendClient) {

    suspend fun exchangeAuthCode(code: String, authState: String?, codeChallenge: String?) =
        signIn { client.exchangeAuthCode(code, authState, codeChallenge) }

    suspend fun signInWithLoginHint(loginHint: String) = signIn { client.signInWithLoginHint(loginHint) }

    suspend fun signInWithGoogle(idToken: String, codeChallenge: String?) =
        signIn { client.signInWithGoogle(idToken, codeChallenge) }

    suspend fun signIn(provider: GrokLoginProvider, codeChallenge: String?) =
        signIn { client.signInWithProvider(provider.name, codeChallenge) }

    /** A new account for the credential the user signed in with, beside the existing one of the same email. */
    suspend fun createNewAccount(existingAccount: ExistingAccount, credentialResponse: GetCredentialResponse?) = signIn {
        // A null response or a credential that is not a CustomCredential throws here, inside
        // signIn. The caller therefore gets Outcome.Failure rather than an exception.
        val credential = credentialResponse?.credential as? CustomCredential
            ?: throw IllegalArgumentException("No credential for a new account of ${existingAccount.email}")
        client.createAccount(GoogleIdTokenCredential.createFrom(credential.data).idToken)
    }

    suspend fun getMfaDevices(): Outcome<List<MfaDevice>> = call {
        // Any device type other than exactly "webauthn", including unknown types, is treated as
        // Totp.
        client.listMfaDevices().map { device ->
            val type = if (device.type == "webauthn") MfaDeviceType.WebAuthn else MfaDeviceType.Totp
            MfaDevice(device.id, device.name, type, device.lastUsedAt)
        }
    }

    /**
     * The client's return value is discarded, so success carries only Unit.
     */
    suspend fun selectMfaOption(deviceId: String): Outcome<Unit> = call { client.startMfa(deviceId); Unit }

    /**
     * A null device id or code is sent as an empty string instead of being rejected here.
     */
    suspend fun verifyMfaCode(deviceId: String?, code: String?) =
        signIn { client.verifyMfa(deviceId.orEmpty(), code.orEmpty()) }

    /** Confirms the session, then has the auth server refresh the user's subscription status. */
    suspend fun confirmSession(): Outcome<Unit> = call {
        // The subscription refresh runs only if this confirmation did not throw. A failure in
        // either call becomes a single Failure.
        client.confirmSession()
        client.refreshSubscriptionStatus()
    }

    private suspend fun signIn(block: suspend () -> SignInResponse): Outcome<GrokAuthResult> = call {
        val response = block()
        val methods = response.existingMethods
        // A non-null methods list takes precedence over status and session token, even when the
        // list is empty. Names that match no LoginMethod entry are dropped. The result follows
        // LoginMethod's declaration order, not the server's order.
        if (methods != null) {
            GrokAuthResult.ExistingAccount(LoginMethod.entries.filter { it.name in methods }, response.email)
        } else {
            // Only the exact strings "success" and "mfa_required" are recognised. Any other value,
            // for example "pending", becomes Unknown.
            val status = when (response.status) {
                "success" -> DeviceStatus.Success
                "mfa_required" -> DeviceStatus.MfaRequired
                else -> DeviceStatus.Unknown
            }
            GrokAuthResult.Session(AuthSession(response.userId, status, response.sessionToken))
        }
    }

    /**
     * CancellationException is rethrown so that coroutine cancellation still propagates. Every
     * other Exception is captured, but a Throwable that is not an Exception escapes.
     */
    private suspend fun <T> call(block: suspend () -> T): Outcome<T> = try {
        Outcome.Success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Outcome.Failure(e)
    }
}
