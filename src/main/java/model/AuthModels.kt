package model

import account.LoginMethod

/** A session that the auth server opened; MfaRequired until its MFA challenge is answered. */
data class AuthSession(val userId: String, val status: DeviceStatus, val token: String)

enum class DeviceStatus { Success, MfaRequired, Unknown }

sealed interface GrokAuthResult {
    data class Session(val session: AuthSession) : GrokAuthResult
    data class ExistingAccount(val loginMethods: List<LoginMethod>, val email: String) : GrokAuthResult
}

enum class GrokLoginProvider { X, SSO }

enum class MfaDeviceType { Totp, WebAuthn }

data class MfaDevice(val id: String, val name: String, val type: MfaDeviceType, val lastUsedAt: Long?)
