/*
 * Turns a screen component into its composable content by its runtime type, and draws content
 * inside a light or dark Material theme. Functions here take an explicit composer and changed
 * flags and draw through compose on that composer; some children are called the same way, with the
 * current composer wrapped by ComposerImpl.wrap and changed set to 0. For a conversation screen, a
 * sign-in promo is drawn after its home content.
 */
package screens

import actions.ActionHandler
import app.dispatch.RootChild
import app.dispatch.RootChildContent
import app.dispatch.ScreenChild
import app.dispatch.ScreenHost
import app.di.HomeContent
import app.di.ConversationScreen
import app.grok.recentlydeleted.RecentlyDeletedComponent
import app.recentlydeletedscreen.RecentlyDeletedContent
import app.appearance.AppearanceContent
import app.appearance.AppearanceViewModel
import app.preferences.PrivacySettingsComponent
import app.preferences.PrivacySettingsContent
import app.profile.DefaultUserProfileComponent
import app.profile.UserProfileContent
import app.sharelinks.ShareLinksComponent
import app.sharelinks.ShareLinksScreenContent
import app.tasks.upsert.TaskUpsertComponent
import app.tasks.upsert.TaskUpsertContent
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import component.ScreenComponent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.currentComposer
import app.chat.ui.AbstractComposeDecoder
import app.effects.ImageFeedComponent
import history.ConversationHistoryComponent
import runtime.ComposerImpl
import tasklist.TasksComponent
import theme.HostScreenScope
import composable.compose
import composable.content
import panels.PanelState
import theme.CodeMode
import theme.ThemeConfig
import theme.ThemeDetector
import theme.ThemeKit
import viewmodel.ChatViewModel

/** The app's screen-level composables. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
object ScreenContent {
    /** The screen of [component]. */
    @JvmStatic
    fun content(component: ScreenComponent, modifier: Modifier, composer: Composer, changed: Int) = compose(composer) {
        // The first matching branch wins, so a component of several listed types draws as the
        // earliest one; a type not listed draws nothing. Some branches pass modifier on and the
        // rest ignore it.
        when (component) {
            is RootChild -> RootChildContent(component, modifier)
            is ScreenChild -> ScreenHost(component, modifier)
            is RecentlyDeletedComponent -> RecentlyDeletedContent(component)
            is TaskUpsertComponent -> TaskUpsertContent(component)
            is PrivacySettingsComponent -> PrivacySettingsContent(component)
            is DefaultUserProfileComponent -> UserProfileContent(component)
            is AppearanceViewModel -> AppearanceContent(component)
            is ShareLinksComponent -> ShareLinksScreenContent(component)
            is app.settings.SettingsListComponent -> app.settings.SettingsListContent(component)
            is ConversationScreen -> HomeContent(component, modifier)
            is app.chat3.ChatComponent -> app.di.ChatPage(component)
            // The feed's download messages go to the snackbar host its scaffold draws.
            is ImageFeedComponent -> androidx.compose.runtime.CompositionLocalProvider(theme.SnackbarLocals.host provides component.snackbarHost) {
                // PaddingValues() adds no insets, and the scroll behavior keeps the top bar pinned
                // rather than collapsing it.
                AbstractComposeDecoder.imageFeed(
                    HostScreenScope, component, PaddingValues(), TopAppBarDefaults.pinnedScrollBehavior(), modifier, ComposerImpl.wrap(currentComposer), 0,
                )
            }
            is ConversationHistoryComponent -> history.ConversationHistoryContent(component, modifier)
            // An empty list offers Create task itself; a list of tasks offers it below them.
            is TasksComponent -> androidx.compose.foundation.layout.Box(modifier.fillMaxSize()) {
                // The list is drawn first so the button, drawn later in the same Box, sits above
                // it.
                AbstractComposeDecoder.tasksScreen(component, Modifier, ComposerImpl.wrap(currentComposer), 0, 0)
                // Tasks are read only from a Success holding TaskListData; any other state or
                // payload gives null.
                val tasks = ((component.getState().collectAsState().value as? results.Success)?.data as? tasklist.TaskListData)?.tasks
                // Examples: null or 0 tasks draw no button here; 3 tasks draw it at the
                // bottom-right corner, 16 dp in from the edges.
                if (!tasks.isNullOrEmpty()) Button(component::onCreateTask, Modifier.align(Alignment.BottomEnd).padding(16.dp)) { Text("Create task") }
            }
            is login.LoginComponentInput -> login.LoginContent(component, modifier)
            is app.state.SuperGrokWithUpgradeComponent -> app.state.UpgradeContent(component, modifier)
        }
        // The conversation's promo: a signed-out user is offered to sign in.
        if (component is ConversationScreen) promo.PromoSignIn(component.conversation.promoState, component.conversation.callbacks::onSignIn)
    }

    /** Runs [block] inside the app theme, on its background: dark in the lights-out mode (the saved one, else the system's). */
    @JvmStatic
    fun themedContent(theme: ThemeConfig, block: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        // A missing saved mode falls back to the system's; only LIGHTS_OUT gives dark, so any
        // other mode, saved or system, gives the light scheme.
        val dark = (ThemeDetector.LocalCodeMode.current ?: ThemeKit.systemMode(currentComposer)) == CodeMode.LIGHTS_OUT
        // Surface fills the whole space and draws block, turned into content by content(block),
        // over the scheme's surface colour.
        MaterialTheme(if (dark) darkColorScheme() else lightColorScheme()) { Surface(Modifier.fillMaxSize(), content = content(block)) }
    }

    /** The chat panel of [state]. */
    @JvmStatic
    fun panel(state: PanelState, viewModel: ChatViewModel, handler: ActionHandler, composer: Composer, changed: Int) {
    }
}
