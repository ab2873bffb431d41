/*
 * Serializable value holder for a remote timeline reaction. It carries required string request
 * parameters plus an optional timeout, timeline key and timeline id, each defaulting to null.
 */
package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2
import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey

@f_2
public data class RemoteTimelineReaction(
    public val requestParams: Map<String, String>,
    public val timeoutInSeconds: Short? = null,
    public val timeline: TimelineKey? = null,
    public val timelineId: String? = null,
)
