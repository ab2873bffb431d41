// Stand-in for the auth server's API messages (generated protobuf classes): the fields that the app reads.
package authmodel

import okio.ByteString

class StartMfaVerificationRequest(val identifier: String, val clientId: String, val unknownFields: ByteString = ByteString.EMPTY)

class StartMfaVerificationResponse(val identifier: String)

/** A sign-in's answer: an opened session, or the sign-in methods of the account that already has the email. */
class SignInResponse(
    val userId: String,
    val sessionToken: String,
    val status: String,
    val email: String,
    val existingMethods: List<String>? = null,
)

class MfaDeviceMessage(val id: String, val name: String, val type: String, val lastUsedAt: Long?)
