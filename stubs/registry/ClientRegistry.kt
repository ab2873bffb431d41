// Stand-in for the messaging SDK's client registry (invented package name): the client of one app, answering the
// payload delivered to that app's package. Only a test or a try delivers one (payloads).
package registry

import android.content.Context
import client.MessagingClient
import java.util.concurrent.ConcurrentHashMap

class ClientRegistry private constructor(private val packageName: String) : MessagingClient {
    override fun payload(): String? = payloads[packageName]

    companion object {
        val payloads = ConcurrentHashMap<String, String>()

        fun forContext(context: Context): ClientRegistry = ClientRegistry(context.packageName)
    }
}
