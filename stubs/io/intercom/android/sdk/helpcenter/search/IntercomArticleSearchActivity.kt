// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): its help center's article search
// screen (e draws it as a plain placeholder with the search's state) and that state.
package io.intercom.android.sdk.helpcenter.search

import androidx.compose.runtime.Composer
import io.intercom.android.sdk.IntercomPlaceholder

/** The article search: what was typed. */
data class ArticleSearchState(val query: String)

class IntercomArticleSearchActivity {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun e(
            activity: IntercomArticleSearchActivity, state: ArticleSearchState, onBack: callbacks.ClickAction, onQuery: Function1<*, *>,
            onArticle: Function1<*, *>, flags: Int, composer: Composer, changed: Int,
        ): Any = IntercomPlaceholder.draw(composer, null, "ArticleSearch", state.query)
    }
}
