package app.tasks.serializers

import com.x.thrift.onboarding.task.service.thriftjava.ContentContext
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

// The element serializers that the task serializer factories name. No caller names the product
// registry response's model, so it is kept as the JSON object it is.

val TriggerableContentSerializer: KSerializer<TriggerableContent> = TriggerableContent.serializer()
val TriggerableEntryTweetSerializer: KSerializer<TriggerableEntry.Tweet> = TriggerableEntry.Tweet.serializer()
val ContextualFollowPromptContextSerializer: KSerializer<ContentContext.ContextualFollowPromptContext> =
    ContentContext.ContextualFollowPromptContext.serializer()
val FocusedTimelineActionContextSerializer: KSerializer<ContentContext.FocusedTimelineActionContext> =
    ContentContext.FocusedTimelineActionContext.serializer()
val TweetContextSerializer: KSerializer<ContentContext.TweetContext> = ContentContext.TweetContext.serializer()
val UserContextSerializer: KSerializer<ContentContext.UserContext> = ContentContext.UserContext.serializer()
val ProductRegistryResponseSerializer: KSerializer<JsonObject> = JsonObject.serializer()
