// Stand-in for the Intercom SDK's post screen, whose `g` a merged value factory
// (app.grok.recentlydeleted.DeferredValueSupplier) hands out. The support SDK is not rebuilt: it yields no value.
package io.intercom.android.sdk.post

object PostActivityV2 {
    @JvmStatic
    fun g(): Any = Unit
}
