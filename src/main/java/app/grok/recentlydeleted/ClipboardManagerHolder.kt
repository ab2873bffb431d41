package app.grok.recentlydeleted

import kotlinx.serialization.KSerializer

/** The serializer of RecentlyDeletedItem, under the name DeferredValueSupplier (kind 5) gives the list's element. */
object ClipboardManagerHolder : KSerializer<RecentlyDeletedItem> by RecentlyDeletedItem.serializer()
