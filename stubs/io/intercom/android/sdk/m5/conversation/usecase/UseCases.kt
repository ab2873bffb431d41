// Stand-ins for the Intercom SDK's conversation use cases, whose `a` a merged value factory
// (app.grok.recentlydeleted.DeferredValueSupplier) hands out. The support SDK is not rebuilt: they yield no value.
package io.intercom.android.sdk.m5.conversation.usecase

object FallbackPollingUseCase {
    @JvmStatic
    fun a(): Any = Unit
}

object SendMediaUseCase {
    @JvmStatic
    fun a(): Any = Unit
}

object TrackLastReceivedPartsUseCase {
    @JvmStatic
    fun a(): Any = Unit
}
