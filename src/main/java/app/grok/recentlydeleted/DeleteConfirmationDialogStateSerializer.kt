// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.recentlydeleted

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Holder for the dialog-state serializer, built the same way as case 4 of DeferredValueSupplier.
 */
@OptIn(InternalSerializationApi::class)
public object DeleteConfirmationDialogStateSerializer {
  /**
   * Each call builds a new SealedClassSerializer in which the Hidden object and the Visible data
   * class are matched to their serializers by array position. The Hidden serial name must stay
   * identical wherever it is repeated.
   */
  public fun serializer(): KSerializer<DeleteConfirmationDialogState> = SealedClassSerializer(
    "com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState",
    DeleteConfirmationDialogState::class,
    arrayOf(DeleteConfirmationHiddenState::class, DeleteConfirmationVisible::class),
    arrayOf(
      ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden", DeleteConfirmationHiddenState, arrayOf()),
      DeleteConfirmationVisible.serializer(),
    ),
  )
}
