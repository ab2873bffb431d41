/*
 * The account screen's state, held in a mutable flow; the plan details default to null.
 */
package account

import kotlinx.coroutines.flow.MutableStateFlow
import mapping.PlanDetails

interface AccountViewModel {
    val uiState: MutableStateFlow<AccountUiState>
}

data class AccountUiState(val planDetails: PlanDetails? = null)
