package subtaskconfigs

import com.x.thrift.onboarding.task.service.subtask_configs.thriftjava.SubtaskConfig
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonObject

// The subtask-config serializers that the flows' serializer factory names. No caller names the
// survey choice's model, so each choice is kept as the JSON object it is.

val GenericSubtaskConfigSerializer: KSerializer<SubtaskConfig.GenericSubtaskConfig> =
    SubtaskConfig.GenericSubtaskConfig.serializer()
val SurveyChoiceSelectionSubtaskSerializer: KSerializer<SubtaskConfig.SurveyChoiceSelectionSubtask> =
    SubtaskConfig.SurveyChoiceSelectionSubtask.serializer()
val SurveyChoiceSelectionSerializer: KSerializer<JsonObject> = JsonObject.serializer()
