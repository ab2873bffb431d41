package app.search

import android.net.Uri
import app.chat3.WebSearchResult

/** The icon of the site a search result comes from. */
fun faviconUrl(result: WebSearchResult): String = Uri.parse(result.url).let { "${it.scheme}://${it.authority}/favicon.ico" }
