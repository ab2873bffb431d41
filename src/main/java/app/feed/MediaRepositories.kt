/*
 * Bundles providers for video generation, media data, upload and analytics with a compute context,
 * so they travel as one value.
 */
package app.feed

import grok.analytics.Analytics
import compute.ComputeContext
import javax.inject.Provider
import media.MediaDataSource
import upload.UploadRepository

class MediaRepositories(
    val videoGenerationRepository: Provider<VideoGenerationRepository>,
    val likeRepository: Provider<MediaDataSource>,
    val fileUploadRepository: Provider<UploadRepository>,
    val grokAnalytics: Provider<Analytics>,
    val computeContext: ComputeContext,
) {
    companion object {}
}
