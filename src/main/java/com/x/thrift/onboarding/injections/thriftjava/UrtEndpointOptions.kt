package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey

/**
 * Every field is nullable and defaults to null, so UrtEndpointOptions() is valid; a null
 * requestParams is not equal to an empty map.
 */
@f_2
data class UrtEndpointOptions(
    /**
     * The request URL query parameters.
     */
    val requestParams: Map<String, String>? = null,
    /**
     * Default value is null.
     */
    val title: String? = null,
    /**
     * Default value is null.
     */
    val cacheId: String? = null,
    /**
     * Default value is null.
     */
    val subtitle: String? = null,
    /**
     * Default value is null.
     */
    val timelineWithContext: TimelineWithContext? = null,
    /**
     * Default value is null.
     */
    val timeline: TimelineKey? = null
)
