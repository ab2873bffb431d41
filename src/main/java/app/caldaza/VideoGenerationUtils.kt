/*
 * Packs video generation parameters into one JSON string under the "input_data" key of a
 * WorkManager request for VideoGenerationWorker, and parseInputData decodes that same key back
 * into a VideoGenerationInput. Both sides must use the same key string.
 */
package app.caldaza

import account.User
import ai.x.grok.image.work.VideoGenerationWorker
import android.os.Build
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.workDataOf
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import video.VideoMode

fun Data.parseInputData(): VideoGenerationInput? {
    // A missing key yields null, but malformed JSON still throws from decodeFromString.
    val json = getString("input_data") ?: return null
    return Json.decodeFromString(VideoGenerationInput.serializer().nullable, json)
}

fun buildWorkRequest(
    imageUrl: String,
    userAssetId: String?,
    options: VideoMode?,
    customPrompt: String?,
    speechText: String?,
    user: User
): OneTimeWorkRequest {
    // A null mode becomes "normal".
    val input = VideoGenerationInput(
        imageUrl = imageUrl,
        userAssetId = userAssetId,
        customPrompt = customPrompt,
        speechText = speechText,
        mode = options?.value ?: "normal",
        grokUserId = user.id
    )
    return OneTimeWorkRequestBuilder<VideoGenerationWorker>()
        .setInputData(
            workDataOf(
                "input_data" to Json.encodeToString(VideoGenerationInput.serializer(), input),
                "user_id" to user.id
            )
        )
        .addTag(workTag(imageUrl))
        .apply {
            // Expedited work is requested only from API 31. When quota runs out, the request runs
            // as ordinary work instead of being dropped.
            if (Build.VERSION.SDK_INT >= 31) {
                setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            }
        }
        .build()
}

/**
 * Both names embed the full image URL, so each distinct URL gets its own unique name and tag.
 */
fun uniqueWorkName(imageUrl: String): String = "video_generation_$imageUrl"

fun workTag(imageUrl: String): String = "video_gen_$imageUrl"
