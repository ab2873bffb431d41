// Stand-ins under an invented name: Compose's stringResource, and Decompose's childPages, handed the decompiled
// callbacks: the initial pages, the codec's serializer, the back handling and the child factory.
package context

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.util.PageStateCodec
import callbacks.SaverAction
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import composable.composeValue
import kotlinx.serialization.KSerializer
import pages.ChildPagesState

object ResourceUtils {
    @JvmStatic
    fun getString(composer: Composer, resId: Int): String = composeValue(composer) { stringResource(resId) }

    /**
     * Only the navigation, key, initial pages, serializer, back flag and child factory reach
     * Decompose's childPages; restoreState, pageKey, stateMapper and pageIndex are ignored here.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun createChildPages(
        context: ComponentContext, navigation: PagesNavigation<Any>, key: String, initialState: () -> Any?, saveState: SaverAction,
        restoreState: Any, pageKey: Any, stateMapper: Any, pageIndex: Any, handleBack: () -> Boolean, childFactory: Function2<*, *, *>,
    ): ChildPagesState = context.childPages(
        source = navigation,
        serializer = (saveState.saver as PageStateCodec).serializer as KSerializer<Any>,
        initialPages = { initialState() as Pages<Any> },
        key = key,
        handleBackButton = handleBack(),
        childFactory = childFactory as (Any, ComponentContext) -> Any,
    ) as ChildPagesState
}
