/*
 * Uploads the image at a URI for the image feed store. On success it stores the full URL in the
 * store's image state. On failure it resets the store. Analytics records the start, the upload and
 * any error.
 */
package app.feed

import analytics.AnalyticsEvent
import config.ApiEndpoints
import grok_api_v2.UploadedFileSourceType
import kotlinx.coroutines.flow.update
import logging.LogLevel
import logging.LogRegistry
import model.ImageModelUploaded
import network.executeGrpcCall
import outcome.Success
import tracking.trackWithParams
import upload.UploadFileCall

internal suspend fun ImageFeedStore.uploadImage(uri: String) {
    analytics.track(AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOAD_START)
    val repository = uploadRepository
    val result = executeGrpcCall(
        repository.clientFactory.create(),
        repository.callContext,
        repository.callTracer,
        "upload_file",
        UploadFileCall(uri, repository, true, UploadedFileSourceType.IMAGINE_SELF_UPLOAD_FILE_SOURCE, null)
    )
    if (result is Success) {
        val successWriters = LogRegistry.writers.values.filter { it.minLevel <= LogLevel.Debug }
        val successMessage = "Successfully uploaded image: $uri"
        for (writer in successWriters) {
            writer.log("MainImageRepository", successMessage, null)
        }

        val fileUri = result.value.file_uri
        // The returned file URI is resolved against the API base URI to give the URL that is both
        // tracked and stored.
        val fullUrl = ApiEndpoints.baseUri.resolve(fileUri).toString()

        analytics.trackWithParams(
            AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOADED,
            "imageURL" to fullUrl
        )
        // ImageModelUploaded is not an ImageModelUri, so the store's collector does not start
        // another upload.
        imageUriState.update { ImageModelUploaded(fullUrl) }
    }

    val error = result.exceptionOrNull() ?: return
    analytics.track(AnalyticsEvent.IMAGE_FEED_IMAGE_UPLOAD_ERROR)
    // This sets the image state to ImageModelEmpty and emits ImageFeedReset. A later refresh can
    // then restore the seed URL and retry the upload.
    resetState()
    val errorWriters = LogRegistry.writers.values.filter { it.minLevel <= LogLevel.Debug }
    val errorMessage = "Failed to upload image: $uri"
    for (writer in errorWriters) {
        writer.log("MainImageRepository", errorMessage, error)
    }
}
