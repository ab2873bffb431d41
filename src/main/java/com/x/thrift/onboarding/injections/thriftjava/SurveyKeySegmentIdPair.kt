/*
 * Pairs a SurveyKey with a numeric segment id; SurveyKeySegmentIdPairSerializer, not the default
 * generated serializer, encodes and decodes it.
 */
package com.x.thrift.onboarding.injections.thriftjava

import app.onboarding.serializers.SurveyKeySegmentIdPairSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SurveyKeySegmentIdPairSerializer::class) public data class SurveyKeySegmentIdPair(
  val surveyKey: SurveyKey,
  val segmentId: Long
)
