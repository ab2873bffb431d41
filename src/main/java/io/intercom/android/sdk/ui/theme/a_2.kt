/*
 * Builds one of many unrelated values on demand, chosen by a fixed integer index: polymorphic and
 * enum serializers, serializer wrappers, proto adapters, theme and chat defaults, a rich-text rule
 * list and a few plain constants. Each a_2 instance stores its index in x when it is constructed,
 * and every call to invoke() runs the when on that index. An instance therefore always yields the
 * same kind of value, while branches that call a constructor build a fresh object on each call.
 * Results come back as Any? through the ClickAction interface, so a caller must cast to the type
 * its index produces. Any index outside 0 to 28, negative ones included, falls through to the else
 * branch.
 */
package io.intercom.android.sdk.ui.theme

import actions.ClickAction
import chat.ChatDefaults
import chat.ChatStateHolder
import chat.ModelDefaults
import colors.ColorSchemeProvider
import composer.ComposerUpdater
import decoding.JsonDecoderWrapper
import gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType
import gen.twitter.strato.graphql.timelines.articles.ArticleSeed
import gen.twitter.strato.graphql.timelines.articles.ArticleTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.CommunityFilteredTimeline
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey
import gen.twitter.strato.graphql.timelines.timeline_keys.TweetSocialProof
import gen.twitter.strato.graphql.timelines.timeline_keys.UserSocialProof
import gen.twitter.strato.graphql.timelines.timeline_keys.*
import grok_api.RunCodeResponseAdapter
import grok_api_v2.AssetMetadataAdapter
import grokchat.GrokChatErrorAction
import io.intercom.android.sdk.m5.conversation.reducers.ConversationReducer
import keyserializers.AllSubscribedListsTimelineKeySerializer
import keyserializers.AlphaSampleMixerTimelineKeySerializer
import keyserializers.ArticleTimelineKeySerializer
import keyserializers.ArticleTweetsTimelineKeySerializer
import keyserializers.BetaSampleMixerTimelineKeySerializer
import keyserializers.BirdwatchRankedGlobalTimelineKeySerializer
import keyserializers.BlockingTimelineKeySerializer
import keyserializers.BlueVerifiedFollowersTimelineKeySerializer
import keyserializers.BonusFollowTimelineKeySerializer
import keyserializers.BookmarkCollectionTimelineKeySerializer
import keyserializers.BookmarkTimelineKeySerializer
import keyserializers.BookmarkTimelineV2KeySerializer
import keyserializers.BookmarksByTimeTimelineKeySerializer
import keyserializers.BusinessProfileTeamTimelineKeySerializer
import keyserializers.CarouselImmersiveVideoExploreMixerTimelineKeySerializer
import keyserializers.CommerceShopTimelineKeySerializer
import keyserializers.CommunitiesTimelineKeySerializer
import keyserializers.CommunityAboutTimelineKeySerializer
import keyserializers.CommunityDiscoveryModuleKeySerializer
import keyserializers.CommunityDiscoveryTimelineKeySerializer
import keyserializers.CommunityFilteredTimelineKeySerializer
import keyserializers.CommunityLatestSearchTimelineKeySerializer
import keyserializers.CommunityLoggedOutTimelineKeySerializer
import keyserializers.CommunityMediaLoggedOutTimelineKeySerializer
import keyserializers.CommunityMediaTimelineForModeratorKeySerializer
import keyserializers.CommunityMediaTimelineKeySerializer
import keyserializers.CommunityMembersTimelineKeySerializer
import keyserializers.CommunityMembershipsTimelineKeySerializer
import keyserializers.CommunityModeratorsTimelineKeySerializer
import keyserializers.CommunityTimelineForModeratorKeySerializer
import keyserializers.CommunityTimelineHomeForModeratorKeySerializer
import keyserializers.CommunityTimelineHomeKeySerializer
import keyserializers.CommunityTimelineKeySerializer
import keyserializers.ConnectTabTimelineKeySerializer
import keyserializers.ContentControlsStaticTimelineKeySerializer
import keyserializers.ContentControlsTimelineKeySerializer
import keyserializers.CreatorSubscriptionsTimelineKeySerializer
import keyserializers.CuratedAccountsPacksTimelineKeySerializer
import keyserializers.DebugFixtureTimelineKeySerializer
import keyserializers.DigestNotificationMixerTimelineKeySerializer
import keyserializers.DmMutingTimelineKeySerializer
import keyserializers.FavoritersTimelineKeySerializer
import keyserializers.FavoritesByTimeTimelineKeySerializer
import keyserializers.FavoritesByTimeTimelineV2KeySerializer
import keyserializers.FollowSearchTimelineKeySerializer
import keyserializers.FollowedTopicsMeTimelineKeySerializer
import keyserializers.FollowedTopicsOtherTimelineKeySerializer
import keyserializers.FollowedTopicsTimelineKeySerializer
import keyserializers.FollowersTimelineKeySerializer
import keyserializers.FollowingTimelineKeySerializer
import keyserializers.ForYouExploreMixerTimelineKeySerializer
import keyserializers.FriendsFollowingTimelineKeySerializer
import keyserializers.HomeLatestTimelineKeySerializer
import keyserializers.HomeLatestTimelineV2KeySerializer
import keyserializers.HomeTimelineKeySerializer
import keyserializers.HomeTimelineV2KeySerializer
import keyserializers.ImmersiveViewerExploreMixerTimelineKeySerializer
import keyserializers.ImportedBlockingTimelineKeySerializer
import keyserializers.IncomingFollowRequestsTimelineKeySerializer
import keyserializers.LatestSearchTimelineKeySerializer
import keyserializers.ListCreationRecommendedUsersTimelineKeySerializer
import keyserializers.ListDiscoveryListMixerTimelineKeySerializer
import keyserializers.ListDiscoveryTimelineKeySerializer
import keyserializers.ListEditRecommendedUsersTimelineKeySerializer
import keyserializers.ListManagementTimelineKeySerializer
import keyserializers.ListRecommendationsTimelineKeySerializer
import keyserializers.ListSearchTimelineKeySerializer
import keyserializers.ListTimelineKeySerializer
import keyserializers.LoggedOutImmersiveExploreMixerTimelineKeySerializer
import keyserializers.MediaSearchTimelineKeySerializer
import keyserializers.MediaTimelineKeySerializer
import keyserializers.MediaTimelineV2KeySerializer
import keyserializers.MembersTimelineKeySerializer
import keyserializers.MembershipsTimelineKeySerializer
import keyserializers.ModeratedTweetTimelineKeySerializer
import keyserializers.MutingTimelineKeySerializer
import keyserializers.NftOwnersTimelineKeySerializer
import keyserializers.NotInterestedTopicsMeTimelineKeySerializer
import keyserializers.NotInterestedTopicsTimelineKeySerializer
import keyserializers.NoteworthyAccountsTimelineKeySerializer
import keyserializers.NuxCategoryPickerTimelineKeySerializer
import keyserializers.NuxForYouCategoryUserRecommendationsTimelineKeySerializer
import keyserializers.NuxGeoCategoryUserRecommendationsTimelineKeySerializer
import keyserializers.NuxPymkCategoryUserRecommendationsTimelineKeySerializer
import keyserializers.NuxSingleInterestCategoryUserRecommendationsTimelineKeySerializer
import keyserializers.NuxTopicsPickerTimelineKeySerializer
import keyserializers.NuxUserRecommendationsTimelineKeySerializer
import keyserializers.OwnershipsTimelineKeySerializer
import keyserializers.PeopleSearchTimelineKeySerializer
import keyserializers.PhotosSearchTimelineKeySerializer
import keyserializers.PodcastSocialProofTimelineKeySerializer
import keyserializers.ProfileAboutTimelineKeySerializer
import keyserializers.ProfileArticlesTimelineKeySerializer
import keyserializers.ProfileHighlightsTimelineKeySerializer
import keyserializers.ProfileSpaceTimelineKeySerializer
import keyserializers.ProfileTimelineKeySerializer
import keyserializers.ProfileTimelineV2KeySerializer
import keyserializers.ProfileTweetsAndRepliesTimelineKeySerializer
import keyserializers.ProfileTweetsTimelineKeySerializer
import keyserializers.ProfileViewerExploreMixerTimelineKeySerializer
import keyserializers.ProfileWithRepliesTimelineKeySerializer
import keyserializers.ProfileWithRepliesTimelineV2KeySerializer
import keyserializers.PromotableTweetsTimelineKeySerializer
import keyserializers.RankedCommunitiesTimelineKeySerializer
import keyserializers.RankedCommunityLoggedOutTimelineKeySerializer
import keyserializers.RankedCommunityTimelineForModeratorKeySerializer
import keyserializers.RankedCommunityTimelineHomeForModeratorKeySerializer
import keyserializers.RankedCommunityTimelineHomeKeySerializer
import keyserializers.RankedCommunityTimelineKeySerializer
import keyserializers.RankedListTimelineKeySerializer
import keyserializers.ReadTweetsTimelineKeySerializer
import keyserializers.RetweetersTimelineKeySerializer
import keyserializers.RitoActionedTweetsTimelineKeySerializer
import keyserializers.RitoFlaggedAccountsTimelineKeySerializer
import keyserializers.RitoFlaggedTweetsTimelineKeySerializer
import keyserializers.RuxTopicsPickerTimelineKeySerializer
import keyserializers.SelfViewFavoritesByTimeTimelineKeySerializer
import keyserializers.SelfViewFavoritesByTimeTimelineV2KeySerializer
import keyserializers.ShoppingHomeKeySerializer
import keyserializers.SimilarPostsTimelineKeySerializer
import keyserializers.SimilarToRecommendationsTimelineKeySerializer
import keyserializers.SmartBlockingTimelineKeySerializer
import keyserializers.SpaceHostsTimelineKeySerializer
import keyserializers.SubscribersTimelineKeySerializer
import keyserializers.SubscriptionsTimelineKeySerializer
import keyserializers.SuperFollowProfileTimelineKeySerializer
import keyserializers.SuperFollowersTimelineKeySerializer
import keyserializers.SuperLikersTimelineKeySerializer
import keyserializers.TopPeopleModuleTimelineKeySerializer
import keyserializers.TopSearchTimelineKeySerializer
import keyserializers.TopicNearbyTimelineKeySerializer
import keyserializers.TopicTimelineKeySerializer
import keyserializers.TopicTimelineWithHeaderKeySerializer
import keyserializers.TopicsPickerTimelineKeySerializer
import keyserializers.TrendTimelineKeySerializer
import keyserializers.TrendingExploreMixerTimelineKeySerializer
import keyserializers.TvHomeVideoMixerTimelineKeySerializer
import keyserializers.TweetEditHistoryTimelineKeySerializer
import keyserializers.TweetSocialProofTimelineKeySerializer
import keyserializers.TweetSocialProofTimelineV2KeySerializer
import keyserializers.UserCreatorSubscriptionsTimelineKeySerializer
import keyserializers.UserSocialProofTimelineKeySerializer
import keyserializers.UserSocialProofTimelineV2KeySerializer
import keyserializers.UserSubscribersTimelineKeySerializer
import keyserializers.VideosSearchTimelineKeySerializer
import keyserializers.VitFollowersTimelineKeySerializer
import keyserializers.VitFollowingTimelineKeySerializer
import keyserializers.WebSidebarTtfTimelineKeySerializer
import kotlinx.serialization.KSerializer
import lists.AnnotatedStringList
import parsing.JsonDecoder
import polymorphic.PolymorphicSerializer
import profiles.AnonUserProfile
import profiles.CustomUserProfile
import profiles.CustomUserProfileSerializer
import profiles.UserProfileData
import responses.ResponseState
import results.NoResult
import richtext.BoldRule
import richtext.CodeRule
import richtext.HeadingRule
import richtext.ItalicRule
import richtext.LinkRule
import richtext.ListRule
import richtext.QuoteRule
import richtext.RichTextConfig
import serializers.EnumSerializerFactory
import serializers.NullableSerializer
import serializers.NullableSerializerWrapper
import serializers.SerializerWrapper
import serializers.StringSerializer
import serializers.UnknownSubtypeSerializer
import sharedlinks.SharedLinksErrorState
import sharedlinks.SharedLinksIdleSerializer
import sharedlinks.SharedLinksIdleState
import sharedlinks.SharedLinksLoadingState
import sharedlinks.SharedLinksSerializer
import sharedlinks.SharedLinksState
import themes.ThemeDefaults
import userprofile.UserProfileSaveClicked
import util.AnnotationsUtil

// Shared zero-argument factory: the index given at construction selects the value that invoke() builds.
class a_2(@JvmField val x: Int) : ClickAction {
    /**
     * The only state read is x, and nothing is cached between calls. For x = 4, two calls return
     * two distinct ChatStateHolder objects. For x = 2, each call reads ThemeDefaults.colors afresh
     * at that moment. Exceptions raised inside a branch reach the caller of invoke() unchanged,
     * because no branch catches anything.
     */
    override fun invoke(): Any? {
        // Several indices give equal-looking results from separate branches: 10 and 11, 20 and 21,
        // 25 and 28, 7 and the Error entry inside 5, 8 and the Loading entry inside 5, and 19 and
        // the Unknown entry inside 18. Each pair is written out twice, so editing one member
        // leaves its twin unchanged.
        return when (x) {
            // Index 0 returns whatever a() returns, called with no arguments and with nothing done
            // to the result before it is handed back.
            0 -> a()
            // Index 1 yields the Int 0, not anything read from ModelDefaults.
            1 -> {
                // The property is read and its value discarded. The read still runs first, so any
                // side effect of reaching ModelDefaults happens before 0 is returned.
                ModelDefaults.stable
                // As the last expression of the block, 0 becomes the branch's value; with an Any?
                // return type it is handed back boxed as an Int.
                0
            }
            // Index 2 reads ThemeDefaults.colors at call time. a_2 keeps no reference to it
            // between calls, so each invoke() sees the property's current value.
            2 -> ThemeDefaults.colors
            // Index 3 follows the same pattern as index 2 but reads from ChatDefaults, again at
            // call time and without caching.
            3 -> ChatDefaults.colors
            // Index 4 is the only branch that calls ChatStateHolder's constructor, so every
            // invoke() returns new state, and two calls never share state through the result.
            4 -> ChatStateHolder()
            // Index 5 assembles a polymorphic serializer for SharedLinksState, using a base serial
            // name, the base class, and three known subtypes with their serializers.
            5 -> {
                // The subclass array and the serializer array line up by position. Position 0
                // pairs SharedLinksIdleState with SharedLinksIdleSerializer, position 1 pairs
                // SharedLinksErrorState with the Error UnknownSubtypeSerializer, and position 2
                // pairs SharedLinksLoadingState with the Loading one. Keep both arrays the same
                // length and in the same order when adding or removing a subtype. The Error and
                // Loading serializers each wrap their object with the serial name written beside
                // it and an empty annotation array.
                val serializer = PolymorphicSerializer(
                    "com.x.grok.history.settings.sharedlinks.SharedLinksState",
                    SharedLinksState::class,
                    arrayOf(
                        SharedLinksIdleState::class,
                        SharedLinksErrorState::class,
                        SharedLinksLoadingState::class,
                    ),
                    arrayOf<KSerializer<*>>(
                        SharedLinksIdleSerializer,
                        UnknownSubtypeSerializer(
                            "com.x.grok.history.settings.sharedlinks.SharedLinksState.Error",
                            SharedLinksErrorState,
                            arrayOf<Annotation>(),
                        ),
                        UnknownSubtypeSerializer(
                            "com.x.grok.history.settings.sharedlinks.SharedLinksState.Loading",
                            SharedLinksLoadingState,
                            arrayOf<Annotation>(),
                        ),
                    ),
                )
                // Class-level annotations are assigned from an empty array after construction and
                // before the serializer leaves this branch, so nothing outside invoke() ever holds
                // it before this assignment.
                serializer.classAnnotations = AnnotationsUtil.asList(arrayOf<Annotation>())
                // The serializer is built afresh on every call, so two results from index 5 are
                // distinct objects even though they are wired the same way.
                serializer
            }
            // Index 6 wraps the SharedLinksSerializer object in a new SerializerWrapper on each
            // call. It does not reuse or refer to the serializer that index 5 builds.
            6 -> SerializerWrapper(SharedLinksSerializer)
            // Index 7 builds an Error serializer with the same serial name, object and empty
            // annotation array as the second entry of the index 5 serializer array, but as a
            // separate instance. A change to the name in one place is not picked up by the other.
            7 -> UnknownSubtypeSerializer(
                "com.x.grok.history.settings.sharedlinks.SharedLinksState.Error",
                SharedLinksErrorState,
                arrayOf<Annotation>(),
            )
            // Index 8 matches index 7 for the Loading state and corresponds to the third entry of
            // the index 5 serializer array. It is likewise a separate instance on each call.
            8 -> UnknownSubtypeSerializer(
                "com.x.grok.history.settings.sharedlinks.SharedLinksState.Loading",
                SharedLinksLoadingState,
                arrayOf<Annotation>(),
            )
            // Index 9 builds an enum serializer for ArticleListSeedType under the serial name
            // given. values() returns a fresh array of the constants in declaration order, so the
            // serializer receives them in that order on every call.
            9 -> EnumSerializerFactory.createEnumSerializer(
                "gen.twitter.strato.graphql.timelines.articles.ArticleListSeedType",
                ArticleListSeedType.values(),
            )
            // Index 10 refers to ArticleSeed's companion first and then returns the
            // ArticleListSeedType serializer. Nothing from ArticleSeed itself is returned.
            10 -> {
                // Naming a companion object is an expression whose value goes unused here.
                // Evaluating it still reaches ArticleSeed's companion, which happens before the
                // serializer is fetched.
                ArticleSeed.Companion
                // The branch's value is this enum serializer, obtained from the enum's own
                // companion and not wrapped.
                ArticleListSeedType.Companion.serializer()
            }
            // Index 11 follows the index 10 pattern, with ArticleTimeline's companion in place of
            // ArticleSeed's. Both indices hand back a serializer for the same enum type.
            11 -> {
                // Evaluated only for its effect of reaching ArticleTimeline's companion. The
                // companion value is discarded.
                ArticleTimeline.Companion
                // Returns the same kind of serializer as index 10, so callers of 10 and 11 receive
                // interchangeable results.
                ArticleListSeedType.Companion.serializer()
            }
            // Index 12 yields a Boolean, not a color scheme.
            12 -> {
                // darkColorScheme is read and its value discarded, so any work done to produce it
                // runs before the branch returns.
                ColorSchemeProvider.darkColorScheme
                // false is the branch's value and is returned boxed as Any?.
                false
            }
            // Index 13 builds a serializer for the UserProfileSaveClicked object under the serial
            // name given, with an empty annotation array. A new instance is made on each call.
            13 -> UnknownSubtypeSerializer(
                "com.x.grok.history.settings.userprofile.GrokUserProfileComponent.Event.SaveClicked",
                UserProfileSaveClicked,
                arrayOf<Annotation>(),
            )
            // Index 14 builds a polymorphic serializer for UserProfileData with two known
            // subtypes, then empties its class annotations, following the same steps as index 5.
            14 -> {
                // The arrays again pair by position. Position 0 pairs AnonUserProfile with an
                // UnknownSubtypeSerializer wrapping that object, and position 1 pairs
                // CustomUserProfile with CustomUserProfileSerializer. Adding a subtype means
                // inserting into both arrays at the same index.
                val serializer = PolymorphicSerializer(
                    "ai.x.subsystem.grok.userprofile.UserProfileData",
                    UserProfileData::class,
                    arrayOf(
                        AnonUserProfile::class,
                        CustomUserProfile::class,
                    ),
                    arrayOf<KSerializer<*>>(
                        UnknownSubtypeSerializer(
                            "ai.x.subsystem.grok.userprofile.UserProfileData.AnonUserProfile",
                            AnonUserProfile,
                            arrayOf<Annotation>(),
                        ),
                        CustomUserProfileSerializer,
                    ),
                )
                // Assigned after construction from an empty array, before the serializer is
                // returned, just as in index 5.
                serializer.classAnnotations = AnnotationsUtil.asList(arrayOf<Annotation>())
                // A fresh serializer per call. Two results from index 14 are not the same object.
                serializer
            }
            // Index 15 yields the NoResult value. RichTextConfig is only touched, never returned.
            15 -> {
                // The companion reference is evaluated and its value discarded.
                RichTextConfig.Companion
                // As the block's last expression, NoResult is what invoke() returns for index 15.
                NoResult
            }
            // Index 16 passes seven rich-text rules to AnnotatedStringList.create in the order
            // bold, italic, link, code, heading, list, quote. Each rule is read from its holder's
            // rule property on every call. Keep this order unless the effect of reordering on
            // AnnotatedStringList is known.
            16 -> AnnotatedStringList.create(
                BoldRule.rule,
                ItalicRule.rule,
                LinkRule.rule,
                CodeRule.rule,
                HeadingRule.rule,
                ListRule.rule,
                QuoteRule.rule,
            )
            // Index 17 refers to CommunityFilteredTimeline's companion, then returns a nullable
            // serializer wrapper.
            17 -> {
                // Evaluated for its effect only; the companion object is not part of the result.
                CommunityFilteredTimeline.Companion
                // A new NullableSerializerWrapper is made on each call around the
                // NullableSerializer object.
                NullableSerializerWrapper(NullableSerializer)
            }
            // Index 18 builds the polymorphic serializer for TimelineKey. It is the largest
            // branch, and every call rebuilds both arrays and the serializer from scratch.
            18 -> {
                // The base class is held in a local so the subclass list below can be checked
                // against it at a glance. Every entry in that list is a subclass of
                // TimelineKey, nested in it or standing in a TimelineKey$* file.
                val baseClass = TimelineKey::class
                // Entries are written either as TimelineKey.X or as a backquoted TimelineKey$X
                // name. Both forms are class literals and each takes one slot. TimelineKey.Unknown
                // sits between TweetSocialProofTimelineV2 and UserCreatorSubscriptionsTimeline,
                // and the serializer array puts unknownSerializer at that same position. Inserting
                // a class anywhere here needs its serializer at the matching index below.
                val subclasses = arrayOf(
                    TimelineKey.AllSubscribedListsTimeline::class,
                    TimelineKey.AlphaSampleMixerTimeline::class,
                    TimelineKey.ArticleTimeline::class,
                    TimelineKey.ArticleTweetsTimeline::class,
                    TimelineKey.BetaSampleMixerTimeline::class,
                    TimelineKey.BirdwatchRankedGlobalTimeline::class,
                    TimelineKey.BlockingTimeline::class,
                    TimelineKey.BlueVerifiedFollowersTimeline::class,
                    TimelineKey.BonusFollowTimeline::class,
                    TimelineKey.BookmarkCollectionTimeline::class,
                    TimelineKey.BookmarkTimeline::class,
                    TimelineKey.BookmarkTimelineV2::class,
                    TimelineKey.BookmarksByTimeTimeline::class,
                    TimelineKey.BusinessProfileTeamTimeline::class,
                    TimelineKey.CarouselImmersiveVideoExploreMixerTimeline::class,
                    TimelineKey.CommerceShopTimeline::class,
                    TimelineKey.CommunitiesTimeline::class,
                    TimelineKey.CommunityAboutTimeline::class,
                    `TimelineKey$CommunityDiscoveryModule`::class,
                    `TimelineKey$CommunityDiscoveryTimeline`::class,
                    `TimelineKey$CommunityFilteredTimeline`::class,
                    `TimelineKey$CommunityLatestSearchTimeline`::class,
                    `TimelineKey$CommunityLoggedOutTimeline`::class,
                    `TimelineKey$CommunityMediaLoggedOutTimeline`::class,
                    `TimelineKey$CommunityMediaTimeline`::class,
                    `TimelineKey$CommunityMediaTimelineForModerator`::class,
                    `TimelineKey$CommunityMembersTimeline`::class,
                    `TimelineKey$CommunityMembershipsTimeline`::class,
                    `TimelineKey$CommunityModeratorsTimeline`::class,
                    `TimelineKey$CommunityTimeline`::class,
                    `TimelineKey$CommunityTimelineForModerator`::class,
                    `TimelineKey$CommunityTimelineHome`::class,
                    `TimelineKey$CommunityTimelineHomeForModerator`::class,
                    `TimelineKey$ConnectTabTimeline`::class,
                    `TimelineKey$ContentControlsStaticTimeline`::class,
                    `TimelineKey$ContentControlsTimeline`::class,
                    TimelineKey.CreatorSubscriptionsTimeline::class,
                    TimelineKey.CuratedAccountsPacksTimeline::class,
                    TimelineKey.DebugFixtureTimeline::class,
                    TimelineKey.DigestNotificationMixerTimeline::class,
                    TimelineKey.DmMutingTimeline::class,
                    TimelineKey.FavoritersTimeline::class,
                    TimelineKey.FavoritesByTimeTimeline::class,
                    TimelineKey.FavoritesByTimeTimelineV2::class,
                    TimelineKey.FollowSearchTimeline::class,
                    TimelineKey.FollowedTopicsMeTimeline::class,
                    TimelineKey.FollowedTopicsOtherTimeline::class,
                    TimelineKey.FollowedTopicsTimeline::class,
                    TimelineKey.FollowersTimeline::class,
                    TimelineKey.FollowingTimeline::class,
                    TimelineKey.ForYouExploreMixerTimeline::class,
                    TimelineKey.FriendsFollowingTimeline::class,
                    TimelineKey.HomeLatestTimeline::class,
                    TimelineKey.HomeLatestTimelineV2::class,
                    TimelineKey.HomeTimeline::class,
                    TimelineKey.HomeTimelineV2::class,
                    TimelineKey.ImmersiveViewerExploreMixerTimeline::class,
                    TimelineKey.ImportedBlockingTimeline::class,
                    TimelineKey.IncomingFollowRequestsTimeline::class,
                    TimelineKey.LatestSearchTimeline::class,
                    TimelineKey.ListCreationRecommendedUsersTimeline::class,
                    TimelineKey.ListDiscoveryListMixerTimeline::class,
                    TimelineKey.ListDiscoveryTimeline::class,
                    TimelineKey.ListEditRecommendedUsersTimeline::class,
                    TimelineKey.ListManagementTimeline::class,
                    TimelineKey.ListRecommendationsTimeline::class,
                    TimelineKey.ListSearchTimeline::class,
                    TimelineKey.ListTimeline::class,
                    TimelineKey.LoggedOutImmersiveExploreMixerTimeline::class,
                    TimelineKey.MediaSearchTimeline::class,
                    TimelineKey.MediaTimeline::class,
                    TimelineKey.MediaTimelineV2::class,
                    TimelineKey.MembersTimeline::class,
                    TimelineKey.MembershipsTimeline::class,
                    TimelineKey.ModeratedTweetTimeline::class,
                    TimelineKey.MutingTimeline::class,
                    TimelineKey.NftOwnersTimeline::class,
                    TimelineKey.NotInterestedTopicsMeTimeline::class,
                    TimelineKey.NotInterestedTopicsTimeline::class,
                    TimelineKey.NoteworthyAccountsTimeline::class,
                    TimelineKey.NuxCategoryPickerTimeline::class,
                    TimelineKey.NuxForYouCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxGeoCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxPymkCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxSingleInterestCategoryUserRecommendationsTimeline::class,
                    TimelineKey.NuxTopicsPickerTimeline::class,
                    TimelineKey.NuxUserRecommendationsTimeline::class,
                    TimelineKey.OwnershipsTimeline::class,
                    TimelineKey.PeopleSearchTimeline::class,
                    TimelineKey.PhotosSearchTimeline::class,
                    TimelineKey.PodcastSocialProofTimeline::class,
                    TimelineKey.ProfileAboutTimeline::class,
                    TimelineKey.ProfileArticlesTimeline::class,
                    TimelineKey.ProfileHighlightsTimeline::class,
                    TimelineKey.ProfileSpaceTimeline::class,
                    TimelineKey.ProfileTimeline::class,
                    TimelineKey.ProfileTimelineV2::class,
                    TimelineKey.ProfileTweetsAndRepliesTimeline::class,
                    TimelineKey.ProfileTweetsTimeline::class,
                    TimelineKey.ProfileViewerExploreMixerTimeline::class,
                    TimelineKey.ProfileWithRepliesTimeline::class,
                    TimelineKey.ProfileWithRepliesTimelineV2::class,
                    TimelineKey.PromotableTweetsTimeline::class,
                    TimelineKey.RankedCommunitiesTimeline::class,
                    TimelineKey.RankedCommunityLoggedOutTimeline::class,
                    TimelineKey.RankedCommunityTimeline::class,
                    TimelineKey.RankedCommunityTimelineForModerator::class,
                    TimelineKey.RankedCommunityTimelineHome::class,
                    TimelineKey.RankedCommunityTimelineHomeForModerator::class,
                    TimelineKey.RankedListTimeline::class,
                    TimelineKey.ReadTweetsTimeline::class,
                    TimelineKey.RetweetersTimeline::class,
                    TimelineKey.RitoActionedTweetsTimeline::class,
                    TimelineKey.RitoFlaggedAccountsTimeline::class,
                    TimelineKey.RitoFlaggedTweetsTimeline::class,
                    TimelineKey.RuxTopicsPickerTimeline::class,
                    TimelineKey.SelfViewFavoritesByTimeTimeline::class,
                    TimelineKey.SelfViewFavoritesByTimeTimelineV2::class,
                    TimelineKey.ShoppingHome::class,
                    TimelineKey.SimilarPostsTimeline::class,
                    TimelineKey.SimilarToRecommendationsTimeline::class,
                    TimelineKey.SmartBlockingTimeline::class,
                    TimelineKey.SpaceHostsTimeline::class,
                    TimelineKey.SubscribersTimeline::class,
                    TimelineKey.SubscriptionsTimeline::class,
                    TimelineKey.SuperFollowProfileTimeline::class,
                    TimelineKey.SuperFollowersTimeline::class,
                    TimelineKey.SuperLikersTimeline::class,
                    TimelineKey.TopPeopleModuleTimeline::class,
                    TimelineKey.TopSearchTimeline::class,
                    TimelineKey.TopicNearbyTimeline::class,
                    TimelineKey.TopicTimeline::class,
                    TimelineKey.TopicTimelineWithHeader::class,
                    TimelineKey.TopicsPickerTimeline::class,
                    TimelineKey.TrendTimeline::class,
                    TimelineKey.TrendingExploreMixerTimeline::class,
                    TimelineKey.TvHomeVideoMixerTimeline::class,
                    TimelineKey.TweetEditHistoryTimeline::class,
                    TimelineKey.TweetSocialProofTimeline::class,
                    TimelineKey.TweetSocialProofTimelineV2::class,
                    TimelineKey.Unknown::class,
                    TimelineKey.UserCreatorSubscriptionsTimeline::class,
                    TimelineKey.UserSocialProofTimeline::class,
                    TimelineKey.UserSocialProofTimelineV2::class,
                    `TimelineKey$UserSubscribersTimeline`::class,
                    `TimelineKey$VideosSearchTimeline`::class,
                    `TimelineKey$VitFollowersTimeline`::class,
                    `TimelineKey$VitFollowingTimeline`::class,
                    `TimelineKey$WebSidebarTtfTimeline`::class,
                )
                // Created once per call of this branch and placed in the serializer array at the
                // slot that matches TimelineKey.Unknown. Index 19 builds a separate instance with
                // the same serial name and object.
                val unknownSerializer = UnknownSubtypeSerializer(
                    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.Unknown",
                    TimelineKey.Unknown,
                    arrayOf<Annotation>(),
                )
                // Serializers are listed in the same order as the subclasses above.
                val serializer = PolymorphicSerializer(
                    "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey",
                    baseClass,
                    subclasses,
                    arrayOf<KSerializer<*>>(
                        AllSubscribedListsTimelineKeySerializer,
                        AlphaSampleMixerTimelineKeySerializer,
                        ArticleTimelineKeySerializer,
                        ArticleTweetsTimelineKeySerializer,
                        BetaSampleMixerTimelineKeySerializer,
                        BirdwatchRankedGlobalTimelineKeySerializer,
                        BlockingTimelineKeySerializer,
                        BlueVerifiedFollowersTimelineKeySerializer,
                        BonusFollowTimelineKeySerializer,
                        BookmarkCollectionTimelineKeySerializer,
                        BookmarkTimelineKeySerializer,
                        BookmarkTimelineV2KeySerializer,
                        BookmarksByTimeTimelineKeySerializer,
                        BusinessProfileTeamTimelineKeySerializer,
                        CarouselImmersiveVideoExploreMixerTimelineKeySerializer,
                        CommerceShopTimelineKeySerializer,
                        CommunitiesTimelineKeySerializer,
                        CommunityAboutTimelineKeySerializer,
                        CommunityDiscoveryModuleKeySerializer,
                        CommunityDiscoveryTimelineKeySerializer,
                        CommunityFilteredTimelineKeySerializer,
                        CommunityLatestSearchTimelineKeySerializer,
                        CommunityLoggedOutTimelineKeySerializer,
                        CommunityMediaLoggedOutTimelineKeySerializer,
                        CommunityMediaTimelineKeySerializer,
                        CommunityMediaTimelineForModeratorKeySerializer,
                        CommunityMembersTimelineKeySerializer,
                        CommunityMembershipsTimelineKeySerializer,
                        CommunityModeratorsTimelineKeySerializer,
                        CommunityTimelineKeySerializer,
                        CommunityTimelineForModeratorKeySerializer,
                        CommunityTimelineHomeKeySerializer,
                        CommunityTimelineHomeForModeratorKeySerializer,
                        ConnectTabTimelineKeySerializer,
                        ContentControlsStaticTimelineKeySerializer,
                        ContentControlsTimelineKeySerializer,
                        CreatorSubscriptionsTimelineKeySerializer,
                        CuratedAccountsPacksTimelineKeySerializer,
                        DebugFixtureTimelineKeySerializer,
                        DigestNotificationMixerTimelineKeySerializer,
                        DmMutingTimelineKeySerializer,
                        FavoritersTimelineKeySerializer,
                        FavoritesByTimeTimelineKeySerializer,
                        FavoritesByTimeTimelineV2KeySerializer,
                        FollowSearchTimelineKeySerializer,
                        FollowedTopicsMeTimelineKeySerializer,
                        FollowedTopicsOtherTimelineKeySerializer,
                        FollowedTopicsTimelineKeySerializer,
                        FollowersTimelineKeySerializer,
                        FollowingTimelineKeySerializer,
                        ForYouExploreMixerTimelineKeySerializer,
                        FriendsFollowingTimelineKeySerializer,
                        HomeLatestTimelineKeySerializer,
                        HomeLatestTimelineV2KeySerializer,
                        HomeTimelineKeySerializer,
                        HomeTimelineV2KeySerializer,
                        ImmersiveViewerExploreMixerTimelineKeySerializer,
                        ImportedBlockingTimelineKeySerializer,
                        IncomingFollowRequestsTimelineKeySerializer,
                        LatestSearchTimelineKeySerializer,
                        ListCreationRecommendedUsersTimelineKeySerializer,
                        ListDiscoveryListMixerTimelineKeySerializer,
                        ListDiscoveryTimelineKeySerializer,
                        ListEditRecommendedUsersTimelineKeySerializer,
                        ListManagementTimelineKeySerializer,
                        ListRecommendationsTimelineKeySerializer,
                        ListSearchTimelineKeySerializer,
                        ListTimelineKeySerializer,
                        LoggedOutImmersiveExploreMixerTimelineKeySerializer,
                        MediaSearchTimelineKeySerializer,
                        MediaTimelineKeySerializer,
                        MediaTimelineV2KeySerializer,
                        MembersTimelineKeySerializer,
                        MembershipsTimelineKeySerializer,
                        ModeratedTweetTimelineKeySerializer,
                        MutingTimelineKeySerializer,
                        NftOwnersTimelineKeySerializer,
                        NotInterestedTopicsMeTimelineKeySerializer,
                        NotInterestedTopicsTimelineKeySerializer,
                        NoteworthyAccountsTimelineKeySerializer,
                        NuxCategoryPickerTimelineKeySerializer,
                        NuxForYouCategoryUserRecommendationsTimelineKeySerializer,
                        NuxGeoCategoryUserRecommendationsTimelineKeySerializer,
                        NuxPymkCategoryUserRecommendationsTimelineKeySerializer,
                        NuxSingleInterestCategoryUserRecommendationsTimelineKeySerializer,
                        NuxTopicsPickerTimelineKeySerializer,
                        NuxUserRecommendationsTimelineKeySerializer,
                        OwnershipsTimelineKeySerializer,
                        PeopleSearchTimelineKeySerializer,
                        PhotosSearchTimelineKeySerializer,
                        PodcastSocialProofTimelineKeySerializer,
                        ProfileAboutTimelineKeySerializer,
                        ProfileArticlesTimelineKeySerializer,
                        ProfileHighlightsTimelineKeySerializer,
                        ProfileSpaceTimelineKeySerializer,
                        ProfileTimelineKeySerializer,
                        ProfileTimelineV2KeySerializer,
                        ProfileTweetsAndRepliesTimelineKeySerializer,
                        ProfileTweetsTimelineKeySerializer,
                        ProfileViewerExploreMixerTimelineKeySerializer,
                        ProfileWithRepliesTimelineKeySerializer,
                        ProfileWithRepliesTimelineV2KeySerializer,
                        PromotableTweetsTimelineKeySerializer,
                        RankedCommunitiesTimelineKeySerializer,
                        RankedCommunityLoggedOutTimelineKeySerializer,
                        RankedCommunityTimelineKeySerializer,
                        RankedCommunityTimelineForModeratorKeySerializer,
                        RankedCommunityTimelineHomeKeySerializer,
                        RankedCommunityTimelineHomeForModeratorKeySerializer,
                        RankedListTimelineKeySerializer,
                        ReadTweetsTimelineKeySerializer,
                        RetweetersTimelineKeySerializer,
                        RitoActionedTweetsTimelineKeySerializer,
                        RitoFlaggedAccountsTimelineKeySerializer,
                        RitoFlaggedTweetsTimelineKeySerializer,
                        RuxTopicsPickerTimelineKeySerializer,
                        SelfViewFavoritesByTimeTimelineKeySerializer,
                        SelfViewFavoritesByTimeTimelineV2KeySerializer,
                        ShoppingHomeKeySerializer,
                        SimilarPostsTimelineKeySerializer,
                        SimilarToRecommendationsTimelineKeySerializer,
                        SmartBlockingTimelineKeySerializer,
                        SpaceHostsTimelineKeySerializer,
                        SubscribersTimelineKeySerializer,
                        SubscriptionsTimelineKeySerializer,
                        SuperFollowProfileTimelineKeySerializer,
                        SuperFollowersTimelineKeySerializer,
                        SuperLikersTimelineKeySerializer,
                        TopPeopleModuleTimelineKeySerializer,
                        TopSearchTimelineKeySerializer,
                        TopicNearbyTimelineKeySerializer,
                        TopicTimelineKeySerializer,
                        TopicTimelineWithHeaderKeySerializer,
                        TopicsPickerTimelineKeySerializer,
                        TrendTimelineKeySerializer,
                        TrendingExploreMixerTimelineKeySerializer,
                        TvHomeVideoMixerTimelineKeySerializer,
                        TweetEditHistoryTimelineKeySerializer,
                        TweetSocialProofTimelineKeySerializer,
                        TweetSocialProofTimelineV2KeySerializer,
                        unknownSerializer,
                        UserCreatorSubscriptionsTimelineKeySerializer,
                        UserSocialProofTimelineKeySerializer,
                        UserSocialProofTimelineV2KeySerializer,
                        UserSubscribersTimelineKeySerializer,
                        VideosSearchTimelineKeySerializer,
                        VitFollowersTimelineKeySerializer,
                        VitFollowingTimelineKeySerializer,
                        WebSidebarTtfTimelineKeySerializer,
                    ),
                )
                // Class annotations are emptied after construction, as in indices 5 and 14, before
                // the serializer is returned.
                serializer.classAnnotations = AnnotationsUtil.asList(arrayOf<Annotation>())
                // Returned as Any?. Because each call rebuilds it, holding one result avoids
                // rebuilding both long arrays on every use.
                serializer
            }
            // Index 19 yields a standalone serializer for TimelineKey.Unknown, equal in serial
            // name, object and annotations to the one built inside index 18, but a different
            // instance.
            19 -> UnknownSubtypeSerializer(
                "gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey.Unknown",
                TimelineKey.Unknown,
                arrayOf<Annotation>(),
            )
            // Index 20 refers to TweetSocialProof's companion, then returns a string serializer
            // wrapper. No TweetSocialProof value is involved in the result.
            20 -> {
                // The companion value is discarded. Only the evaluation itself takes place.
                TweetSocialProof.Companion
                // A new SerializerWrapper around StringSerializer is made on each call. Index 21
                // returns an equivalent wrapper.
                SerializerWrapper(StringSerializer)
            }
            // Index 21 mirrors index 20, with UserSocialProof's companion touched first.
            21 -> {
                // Evaluated for its effect only; the result of the branch is the wrapper on the
                // next line.
                UserSocialProof.Companion
                SerializerWrapper(StringSerializer)
            }
            // Index 22 returns the adapter produced by RunCodeResponseAdapter.protoAdapter(), with
            // no wrapping added here.
            22 -> RunCodeResponseAdapter.protoAdapter()
            // Index 23 constructs a new JsonDecoder and wraps it, so each call gets its own
            // decoder inside its own JsonDecoderWrapper, and two results share no decoder.
            23 -> JsonDecoderWrapper(JsonDecoder())
            // Index 24 matches index 22 for AssetMetadataAdapter and returns its protoAdapter()
            // result directly.
            24 -> AssetMetadataAdapter.protoAdapter()
            // Index 25 returns ComposerUpdater.just(false). Index 28 makes the same call in its
            // own branch, so the two must be edited separately to stay alike.
            25 -> ComposerUpdater.just(false)
            // Index 26 builds an enum serializer for GrokChatErrorAction under the serial name
            // given. It uses values() in declaration order, as index 9 does.
            26 -> EnumSerializerFactory.createEnumSerializer(
                "ai.x.grok.chat.GrokChatComponent.ErrorAction",
                GrokChatErrorAction.values(),
            )
            // Index 27 returns ResponseState's serializer from its companion, unwrapped.
            27 -> ResponseState.Companion.serializer()
            // Index 28 is the highest explicit index. Any x above 28 or below 0 reaches the else
            // branch, so adding a new index means adding a branch here before else.
            28 -> ComposerUpdater.just(false)
            else -> ConversationReducer.a()
        }
    }
}
