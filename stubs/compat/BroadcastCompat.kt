// Stand-in for AndroidX core's broadcast helpers under an invented name (API 34 and up).
package compat

import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle

object BroadcastCompat {
    @JvmStatic
    fun sendBroadcast(context: Context, intent: Intent, options: Bundle) = context.sendBroadcast(intent, null, options)

    /** The options a broadcast to other apps goes with: the sender's identity shared. */
    @JvmStatic
    fun configureOptions(options: BroadcastOptions): BroadcastOptions = options.setShareIdentityEnabled(true)
}
