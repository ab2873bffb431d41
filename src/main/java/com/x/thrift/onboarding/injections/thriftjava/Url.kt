package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Only urlType lacks a default, so callers must always pass it.
 */
@f_2
data class Url(
    /**
     * URL type. Required
     */
    val urlType: UrlType,
    /**
     * Destination URL.
     */
    val url: String = "",
    /**
     * Default value is null.
     */
    val urtEndpointOptions: UrtEndpointOptions? = null
)
