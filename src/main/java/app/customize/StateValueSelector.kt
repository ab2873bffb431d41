/*
 * Returns the current value of a state flow so it can be saved.
 */
package app.customize

import kotlinx.coroutines.flow.StateFlow

object StateValueSelector : (StateFlow<CustomizationState>) -> CustomizationState {
    override fun invoke(holder: StateFlow<CustomizationState>) = holder.value
}
