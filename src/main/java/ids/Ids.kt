package ids

import kotlinx.serialization.Serializable

// The ids of the realtime image messages, each written as its plain string.

@Serializable
@JvmInline
value class RequestId(val value: String)

@Serializable
@JvmInline
value class JobId(val value: String)

@Serializable
@JvmInline
value class ImageId(val value: String)
