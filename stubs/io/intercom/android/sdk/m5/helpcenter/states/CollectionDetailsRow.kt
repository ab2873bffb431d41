// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a row of a help center collection.
package io.intercom.android.sdk.m5.helpcenter.states

/** A row of a help center collection. */
sealed class CollectionDetailsRow {
    data class ArticleRow(val title: String) : CollectionDetailsRow()
}
