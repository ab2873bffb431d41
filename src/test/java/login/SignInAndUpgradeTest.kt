/*
 * End-to-end Robolectric tests of sign-in, MFA, provider login and the upgrade screen, run through
 * the real activity and the application's service locator. Tests first put accounts, feature
 * configs, subscriptions and Play products into AuthServer, FeatureConfigServer,
 * SubscriptionServer and PlayStore. They then either tap through frames drawn with
 * mainLooperScene, or call LoginComponent methods directly and collect its events. Email sign-in
 * takes two steps: tapping Continue with email starts the login page with a state parameter, and
 * redirect relaunches the activity with the app's login link carrying the auth code and that
 * state. Helpers that navigate or call a component idle the main looper afterwards, so results are
 * in place before assertions.
 */
package login

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import app.dispatch.RootConfig
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import app.chat3.ImageWithPrompt
import app.imagegen.observeFeed
import app.state.SuperGrokWithUpgradeComponent
import appcore.ServiceLocatorImpl
import auth_frontend.AuthError
import auth_frontend.AuthFrontendClient
import auth_frontend.AuthServer
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.arkivanov.decompose.router.stack.replaceAll
import com.google.android.libraries.identity.googleid.GoogleAccounts
import featureconfig.FeatureConfigServer
import grok_api_v2.AppleSubscription
import grok_api_v2.Subscription
import grok_api_v2.SubscriptionServer
import grok_api_v2.SubscriptionStatus
import grok_api_v2.SubscriptionTier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.DeviceStatus
import model.GrokLoginProvider
import navigation.HomeScreen
import navigation.LoginScreen
import navigation.UpgradeScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.click
import testing.mainLooperScene
import testing.nodes
import testing.renderFrame
import testing.texts

@RunWith(RobolectricTestRunner::class)
class SignInAndUpgradeTest {
    private val locator get() = (RuntimeEnvironment.getApplication() as GrokApplication).serviceLocator as ServiceLocatorImpl
    /**
     * Immediate dispatch on the main thread starts a launched collector at once, so events emitted
     * right after open are not missed.
     */
    private val ui = CoroutineScope(Dispatchers.Main.immediate)

    private class Screen(val component: LoginComponent, val events: MutableList<LoginEvent>) {
        // Read on each access, so it always shows the component's current state.
        val state get() = component.getState().value
    }

    /**
     * Lazy, so the activity is built only by tests that use it; each test gets its own instance.
     */
    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }
    /**
     * The root's active child holds the inner navigation and stack that the screens are pushed
     * onto.
     */
    private val ActivityController<GrokActivity>.screens get() = get().root.childStack.value.active.instance
    private val screens get() = activity.screens
    private val ActivityController<GrokActivity>.stack get() = screens.stack.value

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Builds a second activity whose intent carries the link as data, the way an incoming redirect
     * arrives.
     */
    private fun launch(link: String) =
        Robolectric.buildActivity(GrokActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GrokActivity::class.java).setData(Uri.parse(link))).setup()

    /** The state that the app sends to the login page when the sign-in screen's Continue with email is tapped. */
    private fun sentState(): String? {
        show(LoginScreen())
        draw(activity) { tap("Continue with email") }
        // Takes the intent that the tap started and reads the state the app put on the login page
        // URL.
        return shadowOf(activity.get()).nextStartedActivity.data!!.getQueryParameter("state")
    }

    /** The email login page accepts the password and redirects back into the app with its auth code and state. */
    private fun redirect(email: String, password: String, state: String? = sentState()) =
        launch("grok://login?code=${AuthServer.authorize(email, password, state)}&state=$state").also { idle() }

    /** Opens [screen] over the home screen through the root navigation, and gives the component it made. */
    private fun show(screen: navigation.Screen, controller: ActivityController<GrokActivity> = activity): Any? {
        // Resetting to home alone first clears whatever was open, and the second call leaves home
        // under the requested screen.
        controller.screens.navigation.replaceAll(HomeScreen())
        controller.screens.navigation.replaceAll(HomeScreen(), screen)
        idle()
        return controller.stack.active.instance.component
    }

    private fun open(args: LoginScreen = LoginScreen()): Screen {
        val component = show(args) as LoginComponent
        val events = mutableListOf<LoginEvent>()
        // Every event the component emits from here on is appended to the list that the test
        // inspects.
        ui.launch { component.events.collect { events += it } }
        idle()
        return Screen(component, events)
    }

    /** What the screen does with a GetCredential event: asks Credential Manager and hands the answer back. */
    private fun answerCredentialRequest(screen: Screen) {
        // Uses the request from the latest event, which must be a GetCredential event or the cast
        // fails.
        val request = (screen.events.last() as LoginEvent.GetCredential).request
        val manager = CredentialManager.create(RuntimeEnvironment.getApplication())
        var response: GetCredentialResponse? = null
        var error: Exception? = null
        try {
            response = runBlocking { manager.getCredential(RuntimeEnvironment.getApplication(), request) }
        } catch (e: GetCredentialException) {
            error = e
        }
        // Either the response or the error is set, and the component receives both together with
        // the manager.
        screen.component.onCredentialError(manager, response, error)
        idle()
    }

    /**
     * A frame clock in nanoseconds shared by all scenes, so it only moves forward; each frame adds
     * 16 ms.
     */
    private var time = 0L

    /** Draws what [controller]'s Activity shows, for [block] to read and tap. */
    private fun draw(controller: ActivityController<GrokActivity>, block: ImageComposeScene.() -> Unit) {
        val scene = mainLooperScene(400, 1000) { controller.get().content!!() }
        // The scene is closed in finally, even when an assertion inside the block fails.
        try {
            scene.frame()
            scene.block()
        } finally {
            scene.close()
        }
    }

    /**
     * Two idle-and-render rounds, so state changed by work queued during the first frame is drawn
     * in the second.
     */
    private fun ImageComposeScene.frame() = repeat(2) {
        idle()
        time += 16_000_000L
        renderFrame(time)
    }

    private fun ImageComposeScene.tap(label: String) = click(label).also { frame() }

    private fun ImageComposeScene.type(text: String) {
        // single throws unless exactly one editable field is on screen; the text is set through
        // its SetText action instead of by key events.
        nodes().single { SemanticsProperties.EditableText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        frame()
    }

    /**
     * Any node with progress range info counts as the loading spinner.
     */
    private val ImageComposeScene.spinning get() = nodes().any { SemanticsProperties.ProgressBarRangeInfo in it.config }

    @Test
    fun signInFromThePromoThroughTheLoginPageAndItsRedirectLink() {
        val account = AuthServer.addAccount("ann@example.com", "secret")
        var state: String? = null
        draw(activity) {
            // the promo offers a signed-out user to sign in; Skip hands back to the home screen
            tap("Sign in")
            assertEquals(LoginScreen(), screens.stack.value.active.configuration)
            tap("Skip")
            assertEquals(HomeScreen(), screens.stack.value.active.configuration)
            tap("Sign in")
            tap("Continue with email")
            assertTrue(spinning)
            // The tap started another activity, the login page, whose URL without its query must
            // equal LOGIN_PAGE.
            val page = shadowOf(activity.get()).nextStartedActivity.data!!
            assertEquals(AuthFrontendClient.LOGIN_PAGE, page.buildUpon().clearQuery().build().toString())
            assertEquals("grok://login", page.getQueryParameter("redirect_uri"))
            state = page.getQueryParameter("state")
            // the page refuses a wrong password; back in the app, the spinner goes off and no one is signed in
            assertThrows(AuthError::class.java) { AuthServer.authorize(account.email, "wrong", state) }
            // Pausing and resuming stands for coming back from the page without a redirect, which
            // must stop the spinner.
            activity.pause().resume()
            frame()
            assertFalse(spinning)
            assertNull(locator.sessionHandler.session.value)
        }

        // the right password: the page's redirect link signs the user in, closes the login screen, and the root
        // follows the session to the signed-in user's home screen, which offers no sign-in
        val back = redirect(account.email, "secret", state)
        val session = locator.sessionHandler.session.value!!
        assertEquals(account.userId to DeviceStatus.Success, session.userId to session.status)
        // The subscription was refreshed exactly once for the new user.
        assertEquals(1, AuthServer.subscriptionRefreshes[account.userId])
        assertEquals(account.userId, (locator.sessionStore.f.value as W.h_2).a.userId)
        // The root's configuration is built from the session store's value, so the root follows
        // the new session.
        assertEquals(RootConfig(locator.sessionStore.f.value), back.get().root.childStack.value.active.configuration)
        assertEquals(listOf(HomeScreen()), back.stack.items.map { it.configuration })
        draw(back) { assertFalse(texts().toString(), "Sign in" in texts()) }
    }

    @Test
    fun signedInWithinTheRunTheNewUsersVoiceConnectsAndTheirTasksRowShows() {
        val account = AuthServer.addAccount("joy@example.com", "pw")
        FeatureConfigServer.configs[account.userId] =
            """{"android_voice_config": {"enabled": true, "livekitServerUrl": "wss://voice.test"}, "android_enable_grok_tasks": true}"""
        // Both permissions are granted beforehand, so voice and notifications can start without a
        // permission dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
        fun ActivityController<GrokActivity>.voiceAndTasks(connected: String, tasks: Boolean) {
            draw(this) {
                tap("Prompts")
                tap("Talk to Grok")
                // Up to 200 rounds of a 10 ms sleep plus a frame wait for the status text to
                // appear before the assertion.
                repeat(200) { if (connected !in texts()) { Thread.sleep(10); frame() } }
                assertTrue(texts().toString(), connected in texts())
                tap("End")
            }
            show(navigation.SettingsScreen, this)
            // The settings screen shows Tasks only when the tasks flag is on for the current user.
            draw(this) { assertEquals(texts().toString(), tasks, "Tasks" in texts()) }
            this.screens.navigation.replaceAll(HomeScreen())
        }
        // Before sign-in there is no config, so voice stays disconnected and no Tasks row shows;
        // after the redirect the new user's config gives Listening and Tasks, in the same run.
        activity.voiceAndTasks("Disconnected", false)
        redirect(account.email, "pw").voiceAndTasks("Listening", true)
    }

    @Test
    fun aRedirectLinkWithAStateTheAppDidNotSendSignsNoOneIn() {
        val account = AuthServer.addAccount("gus@example.com", "pw")
        // This redirect carries a state that no sentState call produced, so the sign-in screen
        // stays and no session is made.
        draw(redirect(account.email, "pw", "state-1")) { assertTrue(texts().toString(), "Sign in" in texts()) }
        assertNull(locator.sessionHandler.session.value)
    }

    @Test
    fun rightAfterSignInTheHomeScreenOffersCustomizeByTheNewUsersFlag() {
        val on = AuthServer.addAccount("hal@example.com", "pw")
        val off = AuthServer.addAccount("ida@example.com", "pw")
        FeatureConfigServer.configs[on.userId] = """{"android_chat_customize_grok_enabled": true}"""
        FeatureConfigServer.configs[off.userId] = """{"android_chat_customize_grok_enabled": false}"""
        // Each account's own flag decides whether Customize Grok shows right after its redirect.
        draw(redirect(on.email, "pw")) { assertTrue(texts().toString(), "Customize Grok" in texts()) }
        draw(redirect(off.email, "pw")) { assertFalse(texts().toString(), "Customize Grok" in texts()) }
    }

    @Test
    fun theMfaSheetTakesAWrongThenTheRightCode() {
        val account = AuthServer.addAccount("dan@example.com", "pw", mfaDevices = listOf(AuthServer.MfaDevice("phone-1", "Phone")))
        val back = redirect(account.email, "pw")
        val login = back.stack.active.instance.component as LoginComponent
        // The password was accepted, but the session waits for the MFA code.
        assertEquals(DeviceStatus.MfaRequired, locator.sessionHandler.session.value!!.status)
        draw(back) {
            // the one device is selected at once, and its challenge is started
            assertTrue(texts().toString(), "Enter the code from Phone" in texts())
            val sent = AuthServer.sentCodes.getValue("phone-1")
            // Picks a code that always differs from the one sent, so the first attempt must fail.
            type(if (sent == "000000") "111111" else "000000")
            tap("Verify")
            assertTrue("Sign-in failed. Try again." in texts())
            // A wrong code shows an error and leaves the session waiting for MFA instead of
            // signing out.
            assertEquals(DeviceStatus.MfaRequired, locator.sessionHandler.session.value!!.status)
            type(sent)
            tap("Verify")
        }
        assertEquals(DeviceStatus.Success, locator.sessionHandler.session.value!!.status)
        assertEquals(1, AuthServer.subscriptionRefreshes[account.userId])
        // After the right code the login component is no longer loading, and only home remains on
        // the stack.
        assertFalse(login.getState().value.isLoading)
        assertEquals(listOf(HomeScreen()), back.stack.items.map { it.configuration })

        // with no MFA sheet, submitting leaves no spinner
        val other = open()
        // A fresh login screen has no MFA challenge open, and submitting one must not leave it
        // loading.
        other.component.submitMfaChallenge()
        assertFalse(other.state.isLoading)
    }

    @Test
    fun skippingTheMfaCodeLeavesTheUserSignedOutAndHomeOffersSignInAgain() {
        val account = AuthServer.addAccount("kim@example.com", "pw", mfaDevices = listOf(AuthServer.MfaDevice("phone-2", "Phone")))
        // The account has an active subscription recorded in its apple field, which would close
        // the upgrade screen for a signed-in user.
        SubscriptionServer.recordsOf(account.userId) += Subscription(
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE, apple = AppleSubscription("pro"),
        )
        val back = redirect(account.email, "pw")
        draw(back) {
            tap("Skip")
            assertEquals(HomeScreen(), back.stack.active.configuration)
            tap("Sign in")
            assertEquals(LoginScreen(), back.stack.active.configuration)
            // the API answers the signed-out user, not the skipped one: Upgrade stays open for its offers
            show(UpgradeScreen("banner"), back)
            frame()
            assertEquals(UpgradeScreen("banner"), back.stack.active.configuration)
        }
    }

    @Test
    fun xSsoGoogleTheExistingAccountChooserAndANewAccount() {
        val xAccount = AuthServer.addAccount("xavier@example.com", methods = setOf("X"))
        var screen = open()
        // AuthServer.xSignedInEmail is not set yet, so the first X attempt emits only
        // SignInFailed.
        screen.component.signInWithProvider(GrokLoginProvider.X, null)
        idle()
        assertEquals(listOf<LoginEvent>(LoginEvent.SignInFailed), screen.events)
        AuthServer.xSignedInEmail = xAccount.email
        screen.component.signInWithProvider(GrokLoginProvider.X, null)
        idle()
        assertEquals(xAccount.userId, locator.sessionHandler.session.value!!.userId)
        // signing in again as the same user leaves the root's session as it is, and closes the login screen
        val child = screens
        open().component.signInWithProvider(GrokLoginProvider.X, null)
        idle()
        assertEquals(child to HomeScreen(), screens to screens.stack.value.active.configuration)

        // Google with no account on the device fails
        GoogleAccounts.accounts.clear()
        screen = open()
        screen.component.onGoogleLoginTapped()
        idle()
        assertTrue(screen.state.loginInfo.isGoogleSignInInProgress)
        answerCredentialRequest(screen)
        assertEquals(LoginEvent.SignInFailed, screen.events.last())
        assertFalse(screen.state.loginInfo.isGoogleSignInInProgress)

        // a company domain goes on through SSO
        AuthServer.ssoDomains += "corp.example"
        GoogleAccounts.accounts += "bob@corp.example"
        screen.component.onGoogleLoginTapped()
        idle()
        answerCredentialRequest(screen)
        assertEquals("bob@corp.example", AuthServer.accounts.single { it.userId == locator.sessionHandler.session.value!!.userId }.email)

        // an email whose account has no Google link: the chooser, then a new account
        val cat = AuthServer.addAccount("cat@example.com", "pw", setOf("Email", "X"))
        GoogleAccounts.accounts.clear()
        GoogleAccounts.accounts += cat.email
        screen = open()
        screen.component.onGoogleLoginTapped()
        idle()
        answerCredentialRequest(screen)
        // The chooser lists the account's existing methods, Email then X, for the email that
        // Google returned.
        assertEquals(ExistingAccount(listOf(account.LoginMethod.Email, account.LoginMethod.X), cat.email), screen.state.existingAccount)
        // Creating a new account closes the chooser and makes an account whose only method is
        // Google.
        screen.component.onCreateNewAccount()
        idle()
        assertNull(screen.state.existingAccount)
        val created = AuthServer.accounts.single { it.userId == locator.sessionHandler.session.value!!.userId }
        assertEquals(cat.email to setOf("Google"), created.email to created.methods)

        // choosing a method from the chooser starts that method
        AuthServer.accounts.remove(created)
        screen = open()
        screen.component.onGoogleLoginTapped()
        idle()
        answerCredentialRequest(screen)
        // Picking Email closes the chooser and emits OpenEmailLogin.
        screen.component.onLoginMethodSelected(account.LoginMethod.Email)
        idle()
        assertNull(screen.state.existingAccount)
        assertEquals(LoginEvent.OpenEmailLogin, screen.events.last())
    }

    @Test
    fun observeFeedHandsTheImageToTheDetailStore() {
        val image = ImageWithPrompt(null, "a red fox", "", false, null)
        // observeFeed must store the image it is given in the detail store.
        runBlocking { locator.imageGenRepositoryProvider.get().observeFeed(image) }
        assertEquals(image, locator.imageGenerationDetailStore.image.value)
    }

    @Test
    fun upgradeShowsPlayOffersToASignedOutOrSignedInUserAndBillingStaysUnpaidUntilAPurchaseIsSetUp() {
        // A base plan with one $30.00 monthly phase.
        val monthly = ProductDetails.SubscriptionOfferDetails(
            "monthly", null, "token-monthly", emptyList(), ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$30.00", "P1M"))),
        )
        // A free first week, then $300.00 a year; the label below turns the free phase into a free
        // trial suffix.
        val trial = ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("Free", "P1W"), ProductDetails.PricingPhase("$300.00", "P1Y")))
        val yearly = ProductDetails.SubscriptionOfferDetails("yearly", null, "token-yearly", emptyList(), trial)
        // Uses the yearly base plan with the offer id winter, and is expected to be missing from
        // the screen.
        val winter = ProductDetails.SubscriptionOfferDetails(
            "yearly", "winter", "token-winter", emptyList(), ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$200.00", "P1Y"))),
        )
        PlayStore.products.clear()
        PlayStore.products += ProductDetails("grok.pro", "SuperGrok", listOf(monthly, yearly, winter))
        val offers = listOf("SuperGrok · $30.00 / P1M", "SuperGrok · $300.00 / P1Y · free trial P1W")

        // a signed-out user sees the offers with no subscription (the feature config names no winter offer)
        draw(activity) {
            val component = show(UpgradeScreen("rate_limit")) as SuperGrokWithUpgradeComponent
            frame()
            assertTrue(texts().toString(), texts().containsAll(offers))
            assertFalse("SuperGrok · $200.00 / P1Y" in texts())
            // A signed-out user has no subscriptions, yet still sees the offers.
            assertTrue(component.uiState.value.subscriptions.isEmpty())
            assertFalse(spinning)
        }

        // a signed-in user picks an offer and upgrades: billing is unpaid, so nothing is bought
        val account = AuthServer.addAccount("eve@example.com", "pw")
        val signedIn = redirect(account.email, "pw")
        draw(signedIn) {
            val component = show(UpgradeScreen("banner"), signedIn) as SuperGrokWithUpgradeComponent
            frame()
            tap(offers[0])
            // With no purchase set up, Upgrade buys nothing: it is not purchasing, and no record
            // and no Subscribed text appear.
            tap("Upgrade")
            assertFalse(component.uiState.value.isPurchasing)
            assertTrue(SubscriptionServer.recordsOf(account.userId).isEmpty())
            assertFalse("Subscribed" in texts())

            // a purchase that the test sets up is recorded by the backend and matched with Play's purchases
            PlayStore.purchases += Purchase("purchase-1", listOf("grok.pro"))
            tap("Upgrade")
            assertEquals("purchase-1", component.uiState.value.googleSubscription!!.purchase_token)
            assertTrue("Subscribed" in texts())
            // Cleared so the purchase does not remain in PlayStore for later tests.
            PlayStore.purchases.clear()
        }
    }

    @Test
    fun aUserWhoPaysElsewhereIsToldAndTheUpgradeScreenCloses() {
        val apple = AuthServer.addAccount("fay@example.com", "pw")
        // The subscription is recorded in the apple field, so Play's offers do not apply to this
        // user.
        SubscriptionServer.recordsOf(apple.userId) += Subscription(
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE, apple = AppleSubscription("pro"),
        )
        val back = redirect(apple.email, "pw")
        draw(back) {
            show(UpgradeScreen("banner"), back)
            frame()
        }
        // The upgrade screen has closed, leaving only home on the stack.
        assertEquals(listOf(HomeScreen()), back.stack.items.map { it.configuration })
    }
}
