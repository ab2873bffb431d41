// Stand-in for the auth server: accounts, sessions, auth codes, login hints, SSO and MFA challenges, all in memory.
// It accepts only the accounts and credentials that a test or a try sets up here, and the email login page (authorize)
// checks the password as the real page does.
package auth_frontend

import authmodel.MfaDeviceMessage
import authmodel.SignInResponse
import authmodel.StartMfaVerificationResponse
import com.google.android.libraries.identity.googleid.GoogleAccounts
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object AuthServer {
    class MfaDevice(val id: String, val name: String, val type: String = "totp") {
        @Volatile
        var lastUsedAt: Long? = null
    }

    /** [methods] holds the sign-in methods linked to the account: "Email", "X", "Google". */
    class Account(val userId: String, val email: String, val password: String?, val methods: Set<String>, val mfaDevices: List<MfaDevice>)

    private class Session(val account: Account, @Volatile var mfaPending: Boolean)

    private val random = SecureRandom()
    val accounts = CopyOnWriteArrayList<Account>()
    /** Email domains whose users must sign in through their company's SSO. */
    val ssoDomains: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The email of the account that the user signed in to at X's own page, if any. */
    @Volatile
    var xSignedInEmail: String? = null
    /** The code that each MFA device shows for its open challenge. */
    val sentCodes = ConcurrentHashMap<String, String>()
    /** How many times each user's X subscription status was refreshed. */
    val subscriptionRefreshes = ConcurrentHashMap<String, Int>()
    private val sessions = ConcurrentHashMap<String, Session>()
    private val authCodes = ConcurrentHashMap<String, Pair<Account, String?>>()
    private val loginHints = ConcurrentHashMap<String, Account>()
    private val ssoChallenges = ConcurrentHashMap<String, String>()

    fun addAccount(email: String, password: String? = null, methods: Set<String> = setOf("Email"), mfaDevices: List<MfaDevice> = emptyList()) =
        Account(UUID.randomUUID().toString(), email, password, methods, mfaDevices).also { accounts += it }

    /** The email login page: a right password gives an auth code for the app's redirect; a wrong one is refused. */
    fun authorize(email: String, password: String, state: String?): String {
        val account = accounts.firstOrNull { it.email == email && it.password != null && it.password == password }
            ?: throw AuthError("Wrong email or password")
        return UUID.randomUUID().toString().also { authCodes[it] = account to state }
    }

    fun issueLoginHint(email: String): String {
        val account = accounts.firstOrNull { it.email == email } ?: throw AuthError("No account for $email")
        return UUID.randomUUID().toString().also { loginHints[it] = account }
    }

    private fun open(account: Account): SignInResponse {
        val token = UUID.randomUUID().toString()
        val pending = account.mfaDevices.isNotEmpty()
        sessions[token] = Session(account, pending)
        return SignInResponse(account.userId, token, if (pending) "mfa_required" else "success", account.email)
    }

    private fun session(token: String) = sessions[token] ?: throw AuthError("Unknown session")

    internal fun exchangeAuthCode(code: String, state: String?, codeChallenge: String?): SignInResponse {
        val (account, expectedState) = authCodes.remove(code) ?: throw AuthError("Invalid auth code")
        if (expectedState != state) throw AuthError("State mismatch")
        return open(account)
    }

    internal fun signInWithLoginHint(loginHint: String) = open(loginHints.remove(loginHint) ?: throw AuthError("Invalid login hint"))

    /** A company domain goes on through SSO; an email whose account has no Google link gets its sign-in methods. */
    internal fun signInWithGoogle(idToken: String): SignInResponse {
        val email = GoogleAccounts.verify(idToken) ?: throw AuthError("Invalid Google ID token")
        if (email.substringAfter('@') in ssoDomains) {
            throw AuthError("SSO required", UUID.randomUUID().toString().also { ssoChallenges[it] = email })
        }
        val sameEmail = accounts.filter { it.email == email }
        sameEmail.firstOrNull { "Google" in it.methods }?.let { return open(it) }
        val existing = sameEmail.firstOrNull() ?: throw AuthError("No account for $email")
        return SignInResponse("", "", "", email, existing.methods.toList())
    }

    internal fun signInWithProvider(provider: String, codeChallenge: String?): SignInResponse = when (provider) {
        "X" -> accounts.firstOrNull { it.email == xSignedInEmail && "X" in it.methods }?.let(::open)
            ?: throw AuthError("No account linked to this X account")
        "SSO" -> {
            // The challenge of a Google sign-in that asked for SSO, or the work email of a company domain.
            val email = codeChallenge?.let(ssoChallenges::remove) ?: codeChallenge?.takeIf { it.substringAfter('@') in ssoDomains }
                ?: throw AuthError("Invalid SSO challenge")
            open(accounts.firstOrNull { it.email == email } ?: addAccount(email, methods = setOf("SSO")))
        }
        else -> throw AuthError("Unknown provider $provider")
    }

    internal fun createAccount(googleIdToken: String): SignInResponse {
        val email = GoogleAccounts.verify(googleIdToken) ?: throw AuthError("Invalid Google ID token")
        return open(addAccount(email, methods = setOf("Google")))
    }

    internal fun mfaDevices(token: String) = session(token).account.mfaDevices.map {
        MfaDeviceMessage(it.id, it.name, it.type, it.lastUsedAt)
    }

    internal fun startMfa(token: String, deviceId: String): StartMfaVerificationResponse {
        val session = session(token)
        if (!session.mfaPending || session.account.mfaDevices.none { it.id == deviceId }) throw AuthError("No MFA challenge")
        sentCodes[deviceId] = "%06d".format(random.nextInt(1_000_000))
        return StartMfaVerificationResponse(deviceId)
    }

    internal fun verifyMfa(token: String, deviceId: String, code: String): SignInResponse {
        val session = session(token)
        if (!session.mfaPending || code.isEmpty() || sentCodes[deviceId] != code) throw AuthError("Invalid MFA code")
        sentCodes.remove(deviceId)
        session.account.mfaDevices.first { it.id == deviceId }.lastUsedAt = System.currentTimeMillis()
        session.mfaPending = false
        return SignInResponse(session.account.userId, token, "success", session.account.email)
    }

    internal fun confirm(token: String) {
        if (session(token).mfaPending) throw AuthError("MFA required")
    }

    internal fun refreshXSubscriptionStatus(token: String) {
        confirm(token)
        subscriptionRefreshes.merge(session(token).account.userId, 1, Int::plus)
    }
}
