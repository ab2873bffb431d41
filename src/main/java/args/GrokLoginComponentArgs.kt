package args

import android.net.Uri

/** What the login screen is opened with: the auth server's redirect (code and state), a login hint, the referrer. */
data class GrokLoginComponentArgs(
    val authCode: String? = null,
    val authState: String? = null,
    val loginHint: String? = null,
    val referrer: Uri? = null,
)
