/*
 * Holds providers for a network data source and a media logging metadata tracker.
 */
package app.feed

import javax.inject.Provider

internal class MediaTrackingRepository(
    private val networkDataSource: Provider<NetworkDataSource>,
    private val mediaLoggingMetadataTracker: Provider<MediaLoggingMetadataTracker>,
) {
    companion object {}
}
