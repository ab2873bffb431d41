package routes

import android.net.Uri
import navigation.DeepLinkTarget
import navigation.EntryScreen
import navigation.ExternalScreen
import navigation.ExternalTarget
import navigation.LoginScreen
import navigation.Screen

object ScreenMapper {
    fun toScreen(target: ExternalTarget): Screen = ExternalScreen(target.url)

    /**
     * The auth server's redirect (grok://login?code=…&state=…) opens sign-in with its code and state when the state is
     * the one the app sent with its email login ([loginState]); other deep links, and other redirects, their entry.
     */
    fun toScreen(target: DeepLinkTarget): Screen {
        val uri = Uri.parse(target.uri)
        val code = uri.getQueryParameter("code")
        val state = uri.getQueryParameter("state")
        return if (uri.host == LOGIN_REDIRECT_HOST && code != null && state != null && state == loginState) LoginScreen(code, state) else EntryScreen("deeplink")
    }

    /** The state that the last email login sent to the auth server's login page. */
    @Volatile
    var loginState: String? = null

    /** The host of the redirect link that the auth server's login page sends back into the app. */
    const val LOGIN_REDIRECT_HOST = "login"
}
