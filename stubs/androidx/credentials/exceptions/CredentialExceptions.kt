// Stand-in for Credential Manager's errors (androidx.credentials.exceptions): the called ones only.
package androidx.credentials.exceptions

open class GetCredentialException(message: String?) : Exception(message)

class GetCredentialCancellationException(message: String? = null) : GetCredentialException(message)

class NoCredentialException(message: String? = null) : GetCredentialException(message)
