// Stand-in for the app's set of gRPC API clients: each client is its API's in-memory stand-in server (the media
// API's is grok_api.MediaServer).
package grpc

import grok_api.MediaClient
import grok_api.MediaServer
import grok_api_v2.FileUploadClient
import grok_api_v2.SubscriptionsClient
import grok_api_v2.SystemPromptClient
import grok_api_v2.SystemPromptServer
import grok_api_v2.UserSettingsClient

class GrpcClients(
    private val userId: () -> String?,
    private val systemPromptServer: SystemPromptServer,
    private val mediaServer: MediaServer = MediaServer(),
) {
    val subscriptionsClient: SubscriptionsClient by lazy { SubscriptionsClient(userId) }

    /** The settings API as it answers the current user. */
    fun settingsClient(): UserSettingsClient = systemPromptServer.settingsOf(userId())

    val systemPromptClient: Lazy<SystemPromptClient> = lazyOf(systemPromptServer)

    val mediaClient: Lazy<MediaClient> = lazy { MediaClient(mediaServer, userId) }

    val fileUploadClient: FileUploadClient by lazy { FileUploadClient(mediaServer, userId) }
}
