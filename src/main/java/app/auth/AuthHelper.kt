/*
 * Wraps the subscriptions gRPC client. One call lists the user's subscriptions, and the other
 * sends a Play purchase's product and token for verification.
 */
package app.auth

import grok_api_v2.Subscription
import grpc.GrpcClients

/** The signed-in user's calls to the subscription backend. */
class AuthHelper(private val grpcClients: GrpcClients) {
    suspend fun subscriptions(): List<Subscription> = grpcClients.subscriptionsClient.getSubscriptions()

    suspend fun verifyGooglePurchase(productId: String, purchaseToken: String) =
        grpcClients.subscriptionsClient.verifyGooglePurchase(productId, purchaseToken)
}
