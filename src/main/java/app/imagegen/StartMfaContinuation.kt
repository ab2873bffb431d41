package app.imagegen

import auth_frontend.AuthFrontendClient
import authmodel.StartMfaVerificationRequest

/**
 * Starts MFA verification for [identifier] and returns the response.
 */
internal suspend fun AuthFrontendClient.startMfa(identifier: String) =
    StartMfaVerification().execute(StartMfaVerificationRequest(identifier, "app.example", Hg.p_2.y0))
