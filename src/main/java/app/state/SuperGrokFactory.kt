package app.state

import android.content.Context
import app.args.ComponentArgs
import app.navigation.ChildComponent
import app.scope.ScopeProvider
import app.ui.support.ComponentContext

/** Creates the upgrade screen's component from the object graph's services. */
fun SuperGrokDependencies.create(
    componentContext: ComponentContext,
    childComponent: ChildComponent,
    args: ComponentArgs,
    context: Context,
) = SuperGrokWithUpgradeComponent(
    componentContext,
    childComponent,
    args,
    context,
    ScopeProvider(mainContext),
    grpcService.get() as app.grpc.GrpcClients,
    authInitialisationUseCase.get(),
    credentialsRepository.get() as app.flags.FlagsConfig,
    grokAnalytics.get() as grok.analytics.Analytics,
    authService.get() as app.auth.AuthHelper,
    featureConfigRepository.get() as grok.analytics.SettingsApi,
)
