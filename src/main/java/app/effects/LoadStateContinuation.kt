/*
 * Fetches the feature config from the image loader, then stores it in state with a retrying
 * compareAndSet.
 */
package app.effects

internal suspend fun loadState(viewModel: ImageFeedComponent) {
    val config = viewModel.imageLoader.featureConfig()
    val flow = viewModel.getState()
    while (true) {
        val current = flow.value
        val copy = current.copy(config = config)
        if (flow.compareAndSet(current, copy)) break
    }
}
