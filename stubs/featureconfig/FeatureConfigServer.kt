// Stand-in for the feature-config server: keeps each user's config (a JSON object) in memory and answers a fetch
// with the config of the user that the request names; an unknown user gets an error, as a 404 would. The sections
// that ship with it (resource featureconfig/defaults.json: the customization presets) stand in any config that
// lacks them.
package featureconfig

import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import user.FeatureConfigRequest

object FeatureConfigServer {
    val configs = ConcurrentHashMap<String, String>()

    @Volatile
    var lastRequest: FeatureConfigRequest? = null

    private val shipped by lazy {
        Json.parseToJsonElement(javaClass.getResource("/featureconfig/defaults.json")!!.readText()).jsonObject
    }

    fun fetch(request: FeatureConfigRequest?): ConfigResponse {
        lastRequest = request
        val userId = request?.userData?.userId
        val config = configs[userId] ?: throw IOException("404: no feature config for user $userId")
        return ConfigResponse(JsonObject(shipped + Json.parseToJsonElement(config).jsonObject).toString())
    }
}

/** The server's answer; i() is its body. */
class ConfigResponse(private val body: String) {
    fun i(): String = body
}
