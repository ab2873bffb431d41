// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): a search result row of its help center.
package io.intercom.android.sdk.helpcenter.search

/** A row of the help center's search results. */
sealed class ArticleSearchResultRow {
    data class ArticleResultRow(val title: String) : ArticleSearchResultRow()
}
