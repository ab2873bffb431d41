// Stand-in for the LiveKit SDK's log levels (the SDK is an AAR), lowest first.
package io.livekit.android.util

enum class LoggingLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, OFF }
