/*
 * Holds a provider of MediaLoggingMetadataTracker, exposed as a property, next to an untyped
 * Factory; it builds nothing itself.
 */
package app.feed

import dagger.internal.Factory
import javax.inject.Provider

class MediaLoggingMetadataProvider(
    mediaLoggingMetadataTracker: Provider<MediaLoggingMetadataTracker>,
    val provider: Factory<*>,
) {

    val mediaLoggingMetadataTracker: Provider<MediaLoggingMetadataTracker> =
        mediaLoggingMetadataTracker

    companion object
}
