package core

import com.statsig.androidsdk.StatsigUser

/** Other names of the feature config, its flags and the analytics. */
typealias FeatureConfigRepository = grok.analytics.SettingsApi
typealias FeatureFlag = grok.analytics.BooleanFlagKey
typealias GrokAnalytics = analytics.GrokAnalytics
typealias AnalyticsEvent = analytics.GrokAnalyticsEvent

/** Hands the signed-in user on to Statsig. */
interface StatsigUserSync {
    fun updateUser(user: StatsigUser)
}
