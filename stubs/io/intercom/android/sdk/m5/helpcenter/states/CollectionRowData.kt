// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a help center collection.
package io.intercom.android.sdk.m5.helpcenter.states

/** A help center collection: its title. */
data class CollectionRowData(val title: String)
