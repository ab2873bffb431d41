package serializers

import com.x.thrift.onboarding.task.service.flows.thriftjava.UserCreateResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

// The element serializers that the flows' serializer factory and the journal serializers name. No
// caller names the models of the image feed items and task responses, so each is kept as the JSON
// object it is.

val UserCreateResultSerializer: KSerializer<UserCreateResult> = UserCreateResult.serializer()
val ImageFeedViewModel: KSerializer<JsonObject> = JsonObject.serializer()
val TaskResponseSerializer: KSerializer<JsonObject> = JsonObject.serializer()
