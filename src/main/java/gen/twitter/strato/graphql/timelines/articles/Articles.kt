package gen.twitter.strato.graphql.timelines.articles

import app.onboarding.serializers.FactorySerializer
import io.intercom.android.sdk.ui.theme.a_2
import kotlinx.serialization.Serializable

/** Where an article list's seed comes from. */
@Serializable(with = ArticleListSeedType.Serializer::class)
enum class ArticleListSeedType {
    USER, TOPIC;

    object Serializer : FactorySerializer<ArticleListSeedType>(a_2(9))
}

/** The seed an article list is built from. */
@Serializable
data class ArticleSeed(val seedType: ArticleListSeedType)

/** A timeline of articles from one kind of seed. */
@Serializable
data class ArticleTimeline(val seedType: ArticleListSeedType)
