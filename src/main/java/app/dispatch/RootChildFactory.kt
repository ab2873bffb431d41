package app.dispatch

import com.arkivanov.decompose.ComponentContext

/** The root's child factory (kind 0): the first child built takes over the pending launch link. */
class RootChildFactory(
    private val kind: Int,
    private val dependencies: RootDependencies,
    private val pendingLink: A0.n_2,
) : Function2<RootConfig, ComponentContext, RootChild> {
    override fun invoke(config: RootConfig, context: ComponentContext): RootChild {
        val link = pendingLink.x
        pendingLink.x = null
        return RootChild(context, dependencies, config, link)
    }
}
