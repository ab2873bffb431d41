// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the home screen's cards: an external link's title and address.
package io.intercom.android.sdk.m5.home.data

sealed class HomeCards {
    class HomeExternalLinkData(val title: String, val url: String) : HomeCards()
}
