// Stand-in for Google ID sign-in (googleid, served only by Google's repository) and for Google's account service
// behind it: the Google accounts that a test or a try adds to the device, the ID tokens issued for them, and the check
// of a token. Nothing else is accepted.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class GetGoogleIdOption(val filterByAuthorizedAccounts: Boolean, val serverClientId: String) : CredentialOption() {
    class Builder {
        private var filter = true
        private var clientId = ""
        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { this.filter = filter }
        fun setServerClientId(clientId: String) = apply { this.clientId = clientId }
        fun build() = GetGoogleIdOption(filter, clientId)
    }
}

class GoogleIdTokenParsingException(cause: Throwable?) : Exception(cause)

class GoogleIdTokenCredential(val idToken: String) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"
        const val ID_TOKEN_KEY = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"

        fun createFrom(data: Bundle): GoogleIdTokenCredential =
            GoogleIdTokenCredential(data.getString(ID_TOKEN_KEY) ?: throw GoogleIdTokenParsingException(null))
    }
}

object GoogleAccounts {
    /** The Google accounts signed in on the device, by email. */
    val accounts = CopyOnWriteArrayList<String>()
    private val issued = ConcurrentHashMap<String, String>()

    fun issueIdToken(email: String, audience: String): String =
        "$audience.${UUID.randomUUID()}".also { issued[it] = email }

    /** The email that [idToken] was issued for, or null for a token that Google never issued. */
    fun verify(idToken: String): String? = issued[idToken]
}
