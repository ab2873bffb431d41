package app.imagegen

import auth_frontend.AuthFrontendClient

/**
 * Refreshes the X subscription status through the auth frontend.
 */
internal suspend fun AuthFrontendClient.refreshSubscriptionStatus() {
    // This request takes no input, so Unit is passed to execute.
    RefreshXSubscriptionStatus().execute(Unit)
}
