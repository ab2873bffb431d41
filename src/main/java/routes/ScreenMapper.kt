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

    /** The auth server's redirect (grok://login?code=…&state=…) opens sign-in with its code and state; other deep links their entry. */
    fun toScreen(target: DeepLinkTarget): Screen {
        val uri = Uri.parse(target.uri)
        val code = uri.getQueryParameter("code")
        return if (uri.host == LOGIN_REDIRECT_HOST && code != null) LoginScreen(code, uri.getQueryParameter("state")) else EntryScreen("deeplink")
    }

    /** The host of the redirect link that the auth server's login page sends back into the app. */
    const val LOGIN_REDIRECT_HOST = "login"
}
