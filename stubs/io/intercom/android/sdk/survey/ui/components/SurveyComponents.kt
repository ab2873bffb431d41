// Stand-ins for the Intercom SDK's survey components under their file-class names, whose members a merged value
// factory (app.grok.recentlydeleted.DeferredValueSupplier) hands out. The support SDK is not rebuilt: they yield
// no value.
package io.intercom.android.sdk.survey.ui.components

object ErrorComponentKt {
    @JvmStatic
    fun d(): Any = Unit
}

object SurveyComponentKt {
    @JvmStatic
    fun a(): Any = Unit

    @JvmStatic
    fun d(): Any = Unit

    @JvmStatic
    fun m(): Any = Unit
}

object SurveyCtaButtonComponentKt {
    @JvmStatic
    fun b(): Any = Unit
}

object SurveyTopBarComponentKt {
    @JvmStatic
    fun d(): Any = Unit

    /** The survey's top bar, drawn as a plain placeholder with its state. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(state: io.intercom.android.sdk.survey.TopBarState, onClose: actions.ClickAction, modifier: androidx.compose.ui.Modifier, changed: Int, defaults: Int, composer: androidx.compose.runtime.Composer, flags: Int): Any =
        io.intercom.android.sdk.IntercomPlaceholder.draw(composer, modifier, "SurveyTopBar", state)

    @JvmStatic
    fun e(): Any = Unit
}
