/*
 * Builds a sealed-class serializer for RecentlyDeletedState that covers the data, error and
 * loading variants.
 */
package app.grok.recentlydeleted

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object RecentlyDeletedStateSerializer {
  /**
   * The class array and the serializer array must keep the same order and length, because entries
   * are paired by position.
   */
  @OptIn(InternalSerializationApi::class)
  fun serializer(): KSerializer<RecentlyDeletedState> = SealedClassSerializer(
    "com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState",
    RecentlyDeletedState::class,
    arrayOf(RecentlyDeletedData::class, RecentlyDeletedErrorState::class, RecentlyDeletedLoadingState::class),
    arrayOf(RecentlyDeletedData.serializer(), RecentlyDeletedErrorState.serializer(), RecentlyDeletedLoadingState.serializer()),
  )
}
