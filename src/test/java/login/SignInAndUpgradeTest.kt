package login

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.os.Looper
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException
import app.chat3.ImageWithPrompt
import app.imagegen.observeFeed
import app.state.Offer
import app.state.ProductPurchase
import app.state.SuperGrokWithUpgradeComponent
import appcore.ServiceLocatorImpl
import auth_frontend.AuthError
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

@RunWith(RobolectricTestRunner::class)
class SignInAndUpgradeTest {
    private val locator get() = (RuntimeEnvironment.getApplication() as GrokApplication).serviceLocator as ServiceLocatorImpl
    private val ui = CoroutineScope(Dispatchers.Main.immediate)

    private class Screen(val component: LoginComponent, val events: MutableList<LoginEvent>) {
        val state get() = component.getState().value
    }

    private val activity by lazy { Robolectric.buildActivity(GrokActivity::class.java).setup() }
    private val screens get() = activity.get().root.childStack.value.active.instance

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens [screen] over the home screen through the root navigation, and gives the component it made. */
    private fun show(screen: navigation.Screen): Any? {
        screens.navigation.replaceAll(HomeScreen())
        screens.navigation.replaceAll(HomeScreen(), screen)
        idle()
        return screens.stack.value.active.instance.component
    }

    private fun open(args: LoginScreen = LoginScreen()): Screen {
        val component = show(args) as LoginComponent
        val events = mutableListOf<LoginEvent>()
        ui.launch { component.events.collect { events += it } }
        idle()
        return Screen(component, events)
    }

    /** The email login page accepts the password and redirects back into the app with its auth code. */
    private fun signInByEmail(email: String, password: String) =
        open(LoginScreen(AuthServer.authorize(email, password, "state-1"), "state-1"))

    /** What the screen does with a GetCredential event: asks Credential Manager and hands the answer back. */
    private fun answerCredentialRequest(screen: Screen) {
        val request = (screen.events.last() as LoginEvent.GetCredential).request
        val manager = CredentialManager.create(RuntimeEnvironment.getApplication())
        var response: GetCredentialResponse? = null
        var error: Exception? = null
        try {
            response = runBlocking { manager.getCredential(RuntimeEnvironment.getApplication(), request) }
        } catch (e: GetCredentialException) {
            error = e
        }
        screen.component.onCredentialError(manager, response, error)
        idle()
    }

    @Test
    fun emailSignInRefreshesTheSubscriptionAndAWrongPasswordOrUsedCodeSignsNoOneIn() {
        val account = AuthServer.addAccount("ann@example.com", "secret")
        val screen = open()
        screen.component.onEmailLoginTapped()
        idle()
        assertEquals(listOf<LoginEvent>(LoginEvent.OpenEmailLogin), screen.events)
        assertTrue(screen.state.loginInfo.isLoading)

        // the page refuses a wrong password; back in the app, the spinner goes off and no one is signed in
        assertThrows(AuthError::class.java) { AuthServer.authorize("ann@example.com", "wrong", "state-1") }
        activity.pause().resume()
        assertFalse(screen.state.loginInfo.isLoading)
        assertNull(locator.sessionHandler.session.value)

        val code = AuthServer.authorize("ann@example.com", "secret", "state-1")
        open(LoginScreen(code, "state-1"))
        val session = locator.sessionHandler.session.value!!
        assertEquals(account.userId to DeviceStatus.Success, session.userId to session.status)
        assertEquals(1, AuthServer.subscriptionRefreshes[account.userId])

        // an auth code works once
        val again = open(LoginScreen(code, "state-1"))
        assertEquals(listOf<LoginEvent>(LoginEvent.SignInFailed), again.events)
    }

    @Test
    fun xSsoGoogleTheExistingAccountChooserAndANewAccount() {
        val xAccount = AuthServer.addAccount("xavier@example.com", methods = setOf("X"))
        val screen = open()
        screen.component.signInWithProvider(GrokLoginProvider.X, null)
        idle()
        assertEquals(listOf<LoginEvent>(LoginEvent.SignInFailed), screen.events)
        AuthServer.xSignedInEmail = xAccount.email
        screen.component.signInWithProvider(GrokLoginProvider.X, null)
        idle()
        assertEquals(xAccount.userId, locator.sessionHandler.session.value!!.userId)

        // Google with no account on the device fails
        GoogleAccounts.accounts.clear()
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
        screen.component.onGoogleLoginTapped()
        idle()
        answerCredentialRequest(screen)
        assertEquals(ExistingAccount(listOf(account.LoginMethod.Email, account.LoginMethod.X), cat.email), screen.state.existingAccount)
        screen.component.onCreateNewAccount()
        idle()
        assertNull(screen.state.existingAccount)
        val created = AuthServer.accounts.single { it.userId == locator.sessionHandler.session.value!!.userId }
        assertEquals(cat.email to setOf("Google"), created.email to created.methods)

        // choosing a method from the chooser starts that method
        screen.component.onGoogleLoginTapped()
        idle()
        answerCredentialRequest(screen)
        assertEquals(created.userId, locator.sessionHandler.session.value!!.userId)
        AuthServer.accounts.remove(created)
        screen.component.onGoogleLoginTapped()
        idle()
        answerCredentialRequest(screen)
        screen.component.onLoginMethodSelected(account.LoginMethod.Email)
        idle()
        assertNull(screen.state.existingAccount)
        assertEquals(LoginEvent.OpenEmailLogin, screen.events.last())
    }

    @Test
    fun mfaChallengeWithAWrongThenTheRightCodeAndSkip() {
        val device = AuthServer.MfaDevice("phone-1", "Phone")
        val account = AuthServer.addAccount("dan@example.com", "pw", mfaDevices = listOf(device))
        val screen = signInByEmail("dan@example.com", "pw")
        assertEquals(DeviceStatus.MfaRequired, locator.sessionHandler.session.value!!.status)
        // the one device is selected at once, and its challenge is started
        val info = screen.state.mfaDevicesInfo!!
        assertEquals("phone-1", info.selectedOption!!.id)
        assertFalse(info.selectedOption!!.isLoading)
        val sent = AuthServer.sentCodes.getValue("phone-1")

        screen.component.onCodeChanged(if (sent == "000000") "111111" else "000000")
        screen.component.submitMfaChallenge()
        idle()
        assertEquals(LoginEvent.SignInFailed, screen.events.last())
        assertFalse(screen.state.isLoading)
        assertEquals(0, AuthServer.subscriptionRefreshes[account.userId] ?: 0)

        screen.component.onCodeChanged(sent)
        screen.component.submitMfaChallenge()
        idle()
        assertEquals(DeviceStatus.Success, locator.sessionHandler.session.value!!.status)
        assertEquals(1, AuthServer.subscriptionRefreshes[account.userId])

        // with no MFA sheet, submitting leaves no spinner; skip hands back to the navigation
        val other = open()
        other.component.submitMfaChallenge()
        assertFalse(other.state.isLoading)
        other.component.onSkip()
        assertEquals(HomeScreen(), screens.stack.value.active.configuration)
        assertNull(locator.tokenHolder.token)
    }

    @Test
    fun observeFeedHandsTheImageToTheDetailStore() {
        val image = ImageWithPrompt(null, "a red fox", "", false, null)
        runBlocking { locator.imageGenRepositoryProvider.get().observeFeed(image) }
        assertEquals(image, locator.imageGenerationDetailStore.image.value)
    }

    @Test
    fun upgradeShowsPlayOffersAndBillingStaysUnpaidUntilAPurchaseIsSetUp() {
        val account = AuthServer.addAccount("eve@example.com", "pw")
        FeatureConfigServer.configs[account.userId] = """{"android_supergrok_offer": {"offers": [{"id": "intro"}]}}"""
        signInByEmail("eve@example.com", "pw")
        val monthly = ProductDetails.SubscriptionOfferDetails(
            "monthly", null, "token-monthly", emptyList(), ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$30.00", "P1M"))),
        )
        val intro = ProductDetails.SubscriptionOfferDetails(
            "monthly", "intro", "token-intro", listOf("intro"), ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$1.00", "P1M"))),
        )
        val yearly = ProductDetails.SubscriptionOfferDetails(
            "yearly", "winter", "token-winter", emptyList(), ProductDetails.PricingPhases(listOf(ProductDetails.PricingPhase("$300.00", "P1Y"))),
        )
        PlayStore.products += ProductDetails("grok.pro", "SuperGrok", listOf(monthly, intro, yearly))
        val component = show(UpgradeScreen("test")) as SuperGrokWithUpgradeComponent
        val state = component.uiState.value
        // the base plan and the offer that the user's feature config names; not the winter offer
        assertEquals(listOf("token-monthly", "token-intro"), state.pricing.map(Offer::token))
        assertTrue(state.pricing.first().isMonthly)
        assertEquals(ProductPurchase("grok.pro"), state.proPurchase)
        assertFalse(state.isLoading)

        SuperGrokWithUpgradeComponent.selectOffer(component, state.pricing.first())
        idle()
        assertFalse(component.uiState.value.isPurchasing)
        assertTrue(SubscriptionServer.recordsOf(account.userId).isEmpty())
        assertFalse(component.uiState.value.proPurchase!!.isActive)

        // a purchase that the test sets up is recorded by the backend and matched with Play's purchases
        PlayStore.purchases += Purchase("purchase-1", listOf("grok.pro"))
        SuperGrokWithUpgradeComponent.selectOffer(component, state.pricing.first())
        idle()
        assertEquals("purchase-1", component.uiState.value.googleSubscription!!.purchase_token)
        assertTrue(component.uiState.value.proPurchase!!.isActive)
        PlayStore.purchases.clear()

        // paid elsewhere: the screen says so and closes
        val apple = AuthServer.addAccount("fay@example.com", "pw")
        SubscriptionServer.recordsOf(apple.userId) += Subscription(
            SubscriptionTier.SUBSCRIPTION_TIER_GROK_PRO, SubscriptionStatus.SUBSCRIPTION_STATUS_ACTIVE, apple = AppleSubscription("pro"),
        )
        signInByEmail("fay@example.com", "pw")
        val paidElsewhere = show(UpgradeScreen("banner")) as SuperGrokWithUpgradeComponent
        assertEquals(app.state.SubscriptionAlreadyActive, runBlocking { paidElsewhere.getPurchaseFlow().receive() })
        idle()
        assertEquals(HomeScreen(), screens.stack.value.active.configuration)
    }
}
