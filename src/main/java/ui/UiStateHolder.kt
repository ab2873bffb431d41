package ui

import kotlinx.coroutines.flow.MutableStateFlow

interface UiState

/** Holds the UI state that its flow emitted last. */
interface UiStateHolder {
    val state: MutableStateFlow<UiState>
}
