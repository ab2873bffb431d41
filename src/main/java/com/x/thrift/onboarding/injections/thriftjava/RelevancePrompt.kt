package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * Relevance prompt object
 */
@f_2
public data class RelevancePrompt(
    public val injectionIdentifier: String = "",
    public val title: RichText,
    public val isRelevantButton: ButtonAction,
    public val notRelevantButton: ButtonAction,
    public val displayType: RelevancePromptDisplayType,
    public val impressionCallbacks: List<Callback>,
    public val requestedPosition: Short? = null,
    public val attachmentContext: AttachmentContext? = null,
    public val subtitle: String? = null,
)
