/*
 * Factory that builds each CustomizeComponent from the given context and actions, sharing one
 * repository and main context.
 */
package app.customize

import app.coroutines.MainContext
import app.ui.support.ComponentContext

class CustomizeDependencies(
    val mainContext: MainContext,
    val repository: SystemPromptRepository,
) : CustomizeSlotFactory {
    override fun create(context: ComponentContext, actions: CustomizePresetsActions) =
        CustomizeComponent(context, actions, repository, mainContext)

    companion object
}
