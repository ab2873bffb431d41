package a

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.flow.flowOn
import navigation.ConversationTarget
import navigation.DeepLinkTarget
import navigation.DefaultTarget
import navigation.ExternalTarget
import navigation.GroupTarget
import navigation.ItemTarget
import navigation.LaunchTarget
import navigation.QueryContent
import navigation.SectionTarget

object a_2 {
    /**
     * Parses a launch link. grok:// links (and https links to grok.com) name their target by the first path
     * segment: chat/<id>, item/<id>, group[/<id>] with an optional q query (or the intent's shared text),
     * section/<name>, home; any other such link is a deep link. Links elsewhere are external pages.
     */
    @JvmStatic
    fun S(uri: Uri, intent: Intent?): LaunchTarget {
        val own = uri.scheme == "grok" || (uri.scheme == "https" && uri.host == "grok.com")
        if (!own) return ExternalTarget(uri.toString())
        // For grok:// links the first segment is the host.
        val segments = if (uri.scheme == "grok") listOfNotNull(uri.host) + uri.pathSegments else uri.pathSegments
        val id = segments.getOrNull(1)
        return when (segments.firstOrNull()) {
            "chat" -> if (id != null) ConversationTarget(id) else DefaultTarget
            "item" -> if (id != null) ItemTarget(id) else DefaultTarget
            "group" -> {
                val query = uri.getQueryParameter("q") ?: intent?.getStringExtra(Intent.EXTRA_TEXT)
                GroupTarget(id, query?.let(::QueryContent))
            }
            "section" -> if (id != null) SectionTarget(id) else DefaultTarget
            "home", null -> DefaultTarget
            else -> DeepLinkTarget(uri.toString())
        }
    }

    /** WorkManager's work-info flow: the work [query] matches in [workSpecs], read on [dispatcher]. */
    @JvmStatic
    fun G(workSpecs: androidx.work.WorkManager, dispatcher: kotlinx.coroutines.CoroutineDispatcher, query: androidx.work.WorkQuery) =
        workSpecs.getWorkInfosFlow(query).flowOn(dispatcher)
}
