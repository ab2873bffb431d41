/*
 * Dagger provider that builds a ClientRegistry from the injected Context on each get call. It goes
 * through the companion's provideClient, so the same construction can also be used without a
 * provider instance.
 */
package app.messaging.data

import android.content.Context
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import registry.ClientRegistry

/**
 * Creates the [ClientRegistry] for the application context.
 **/
class ClientProvider : Provider<ClientRegistry> {
    companion object {
        fun provideClient(context: Context): ClientRegistry = ClientRegistry.forContext(context)
    }

    override fun get(): ClientRegistry {
        return provideClient(context.get())
    }

    private val context: InstanceFactory<Context>

    constructor(context: InstanceFactory<Context>) {
        this.context = context
    }
}
