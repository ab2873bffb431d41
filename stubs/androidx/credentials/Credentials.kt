// Stand-in for Android's Credential Manager (androidx.credentials, served only by Google's repository): the called
// members only. It offers the Google accounts that were added to the device (GoogleAccounts) and nothing else.
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleAccounts
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

abstract class Credential(val type: String, val data: Bundle)

class CustomCredential(type: String, data: Bundle) : Credential(type, data)

abstract class CredentialOption

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = mutableListOf<CredentialOption>()
        fun addCredentialOption(option: CredentialOption) = apply { options += option }
        fun build() = GetCredentialRequest(options.toList())
    }
}

class GetCredentialResponse(val credential: Credential)

class CredentialManager private constructor() {
    /** Answers a Google ID option with a token for the first Google account on the device. */
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
        val option = request.credentialOptions.filterIsInstance<GetGoogleIdOption>().firstOrNull()
        val email = GoogleAccounts.accounts.firstOrNull()
        if (option == null || email == null) throw NoCredentialException("No credentials available")
        val data = Bundle().apply {
            putString(GoogleIdTokenCredential.ID_TOKEN_KEY, GoogleAccounts.issueIdToken(email, option.serverClientId))
        }
        return GetCredentialResponse(CustomCredential(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data))
    }

    companion object {
        fun create(context: Context) = CredentialManager()
    }
}
