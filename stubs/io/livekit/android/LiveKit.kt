// Stand-in for the LiveKit SDK's entry object (the SDK is an AAR): its log level.
package io.livekit.android

import io.livekit.android.util.LoggingLevel

object LiveKit {
    @JvmStatic
    var loggingLevel: LoggingLevel = LoggingLevel.OFF
}
