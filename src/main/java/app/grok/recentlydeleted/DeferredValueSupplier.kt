// ObjectSerializer is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.recentlydeleted

import dev.snipme.highlights.model.CodeHighlight
import io.intercom.android.sdk.m5.conversation.usecase.FallbackPollingUseCase
import io.intercom.android.sdk.m5.conversation.usecase.SendMediaUseCase
import io.intercom.android.sdk.m5.conversation.usecase.TrackLastReceivedPartsUseCase
import io.intercom.android.sdk.post.PostActivityV2
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt
import io.intercom.android.sdk.ui.theme.IntercomThemeKt
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/** Produces the value selected by [x] each time it is invoked. */
@OptIn(InternalSerializationApi::class)
public class DeferredValueSupplier(public val x: Int) : () -> Any {
  /**
   * Builds a new object on every call by matching x, so nothing is cached between calls; any
   * negative x or any value above 28 falls through to the else branch.
   */
  override operator fun invoke(): Any = when (x) {
    // Serializer for the hidden dialog object; its serial name must stay identical to the Hidden
    // entry nested in case 4, or the two would encode it differently.
    0 -> ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden", DeleteConfirmationHiddenState, arrayOf())
    // Same rule as case 0, matched against the Hidden entry nested in case 3.
    1 -> ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Hidden", MenuSheetHiddenState, arrayOf())
    // The class array and the serializer array pair by position, so Data, Error and Loading must
    // keep the same order and count in both arrays.
    2 -> SealedClassSerializer(
        "com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState",
        RecentlyDeletedState::class,
        arrayOf(RecentlyDeletedData::class, RecentlyDeletedErrorState::class, RecentlyDeletedLoadingState::class),
        arrayOf(
          RecentlyDeletedData.serializer(),
          ObjectSerializer("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Error", RecentlyDeletedErrorState, arrayOf()),
          ObjectSerializer("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Loading", RecentlyDeletedLoadingState, arrayOf()),
        ),
    )
    // Menu sheet state, with Hidden and Visible paired by position.
    3 -> SealedClassSerializer(
        "com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState",
        MenuSheetState::class,
        arrayOf(MenuSheetHiddenState::class, Visible::class),
        arrayOf(
          ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Hidden", MenuSheetHiddenState, arrayOf()),
          Visible.serializer(),
        ),
    )
    // Built the same way as DeleteConfirmationDialogStateSerializer.serializer(), so an edit to
    // one should be mirrored in the other.
    4 -> SealedClassSerializer(
        "com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState",
        DeleteConfirmationDialogState::class,
        arrayOf(DeleteConfirmationHiddenState::class, DeleteConfirmationVisible::class),
        arrayOf(
          ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden", DeleteConfirmationHiddenState, arrayOf()),
          DeleteConfirmationVisible.serializer(),
        ),
    )
    5 -> fg.e_2(ClipboardManagerHolder)
    // Cases 6 and 7 are standalone copies of the Error and Loading object serializers nested in
    // case 2, with matching serial names.
    6 -> ObjectSerializer("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Error", RecentlyDeletedErrorState, arrayOf())
    7 -> ObjectSerializer("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Loading", RecentlyDeletedLoadingState, arrayOf())
    8 -> k3.A_2.s(false)
    // Two subclasses are paired with two serializers by position, so adding a subclass needs a
    // serializer at the same index.
    9 -> SealedClassSerializer(
        "dev.snipme.highlights.model.CodeHighlight",
        CodeHighlight::class,
        arrayOf(ie.c_2::class, ie.k_2::class),
        arrayOf(ie.a_2.a, ie.i_2.a),
    )
    // These eight ids share one branch and make the same call.
    10, 11, 12, 13, 14, 15, 16, 17 -> fg.L_2(ie.l_2.a)
    // From here on, each id only forwards the result of one static call, and this supplier stores
    // nothing.
    18 -> FallbackPollingUseCase.a()
    19 -> SendMediaUseCase.a()
    20 -> TrackLastReceivedPartsUseCase.a()
    21 -> PostActivityV2.g()
    22 -> ErrorComponentKt.d()
    23 -> SurveyComponentKt.d()
    24 -> SurveyComponentKt.a()
    25 -> SurveyComponentKt.m()
    26 -> SurveyCtaButtonComponentKt.b()
    27 -> SurveyTopBarComponentKt.e()
    28 -> SurveyTopBarComponentKt.d()
    else -> IntercomThemeKt.a()
  }
}
