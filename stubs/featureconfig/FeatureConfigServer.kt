// Stand-in for the feature-config server: keeps each user's config (a JSON object) in memory and answers a fetch
// with the config of the user that the request names; an unknown user gets an error, as a 404 would.
package featureconfig

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import user.FeatureConfigRequest

object FeatureConfigServer {
    val configs = ConcurrentHashMap<String, String>()

    @Volatile
    var lastRequest: FeatureConfigRequest? = null

    fun fetch(request: FeatureConfigRequest?): ConfigResponse {
        lastRequest = request
        val userId = request?.userData?.userId
        return ConfigResponse(configs[userId] ?: throw IOException("404: no feature config for user $userId"))
    }
}

/** The server's answer; i() is its body. */
class ConfigResponse(private val body: String) {
    fun i(): String = body
}
