package gateway

import android.content.Context

/** The data gateway's host and one of its configs. */
class GatewayHost(val context: Context)

class GatewayConfig(val id: Int)
