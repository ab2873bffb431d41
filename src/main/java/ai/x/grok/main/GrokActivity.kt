package ai.x.grok.main

import ai.x.grok.GrokApplication
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.dispatch.RootComponent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.animation.IndexedAction
import app.dispatch.ComposeLambda
import app.dispatch.SwitchFunction1
import appcore.ServiceLocatorImpl
import screens.ScreenContent
import theme.ThemeConfig
import theme.ThemeDetector

/** The launcher: runs the app's bootstrap for its launch link and shows the root's content. */
class GrokActivity : ComponentActivity() {
    lateinit var root: RootComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locator = (application as GrokApplication).serviceLocator as ServiceLocatorImpl
        // The permission dialog's launcher has to be registered before the Activity starts.
        IndexedAction(2, locator.permissionChecker).invoke(this)
        root = SwitchFunction1(0, this, locator.rootDependencies).invoke(intent?.data) as RootComponent
        setContent {
            // The screens are drawn in the theme mode the user saved.
            CompositionLocalProvider(ThemeDetector.LocalCodeMode provides locator.themeMode.collectAsState().value) {
                ScreenContent.themedContent(ThemeConfig(), ComposeLambda(1, root.childStack, this), currentComposer, 0, 0)
            }
        }
    }
}
