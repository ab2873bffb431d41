// Stand-in for the app's set of gRPC API clients: each client is its API's in-memory stand-in server.
package grpc

import grok_api_v2.SubscriptionsClient

class GrpcClients(private val userId: () -> String?) {
    val subscriptionsClient: SubscriptionsClient by lazy { SubscriptionsClient(userId) }
}
