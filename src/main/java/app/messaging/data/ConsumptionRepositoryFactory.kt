/*
 * Dagger factory that builds a fresh ConsumptionRepository on every get call. It resolves Context,
 * scope and IO context from their factories at that moment. It passes the MessagingClient provider
 * itself rather than a client, so the client is only created when the repository first reads.
 */
package app.messaging.data

import android.content.Context
import client.MessagingClient
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dispatch.IoContextFactory
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Creates [ConsumptionRepository] instances from their dependencies.
 **/
class ConsumptionRepositoryFactory : Provider<ConsumptionRepository> {
    companion object {
        /**
         * Lets callers build a repository directly from already-resolved dependencies, without the
         * factory fields.
         */
        fun newInstance(
            context: Context,
            scope: CoroutineScope,
            ioContext: CoroutineContext,
            repositoryProvider: Provider<MessagingClient>
        ): ConsumptionRepository = ConsumptionRepository(context, scope, ioContext, repositoryProvider)
    }

    override fun get(): ConsumptionRepository {
        return newInstance(
            context.get(),
            scope.get(),
            ioContext.get(),
            repositoryProvider
        )
    }

    private val context: InstanceFactory<Context>
    private val scope: InstanceFactory<CoroutineScope>
    private val ioContext: IoContextFactory
    private val repositoryProvider: Provider<MessagingClient>

    constructor(
        context: InstanceFactory<Context>,
        scope: InstanceFactory<CoroutineScope>,
        ioContext: IoContextFactory,
        repositoryProvider: Provider<MessagingClient>
    ) {
        this.context = context
        this.scope = scope
        this.ioContext = ioContext
        this.repositoryProvider = repositoryProvider
    }
}
