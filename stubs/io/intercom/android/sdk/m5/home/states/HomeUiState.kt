// Stand-in for the Intercom SDK (an Android-only AAR that no registry here serves): the state of its home screen.
package io.intercom.android.sdk.m5.home.states

/** The state of the messenger's home. */
sealed class HomeUiState {
    sealed class Error : HomeUiState() {
        data class ErrorHeader(val message: String) : Error()
    }
}
