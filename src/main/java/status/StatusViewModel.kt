/*
 * Exposes a mutable status whose default state is inactive.
 */
package status

import kotlinx.coroutines.flow.MutableStateFlow

interface StatusViewModel {
    val uiState: MutableStateFlow<StatusUiState>
}

data class StatusUiState(val isActive: Boolean = false)
