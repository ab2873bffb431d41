/*
 * Builds VideoGenerationRepository instances for dependency injection. get reads the scope and
 * UserId from InstanceFactory holders, a GrokClient from its Factory and a WorkManagerWrapper from
 * its Provider, then passes them to newInstance, which calls the constructor.
 */
package app.feed

import client.GrokClient
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import user.UserId
import work.WorkManagerWrapper

class VideoGenerationRepositoryFactory(
    val coroutineScope: InstanceFactory<CoroutineScope>,
    val client: Factory<GrokClient>,
    val workManagerWrapper: Provider<WorkManagerWrapper>,
    val grokUserId: InstanceFactory<UserId>,
) : Factory<VideoGenerationRepository> {

    /**
     * Every call builds a separate repository with its own state map, event flow and collectors.
     */
    override fun get(): VideoGenerationRepository =
        newInstance(
            coroutineScope.get(),
            client.get(),
            workManagerWrapper.get(),
            grokUserId.get(),
        )

    companion object {
        fun newInstance(
            coroutineScope: CoroutineScope,
            client: GrokClient,
            workManagerWrapper: WorkManagerWrapper,
            grokUserId: UserId,
        ): VideoGenerationRepository =
            VideoGenerationRepository(coroutineScope, client, workManagerWrapper, grokUserId)
    }
}
