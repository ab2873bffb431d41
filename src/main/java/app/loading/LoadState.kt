/*
 * A three-state load result, plus the spinner that shows while a load runs.
 */
package app.loading

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A value being loaded, loaded ([data]), or that failed to load. */
sealed interface LoadState {
    data object Loading : LoadState

    /**
     * The data is untyped, so callers must cast it to what they loaded.
     */
    data class Loaded(val data: Any?) : LoadState

    data object Failed : LoadState
}

/**
 * The spinner is centred in a box with 24dp padding added to the given modifier.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) =
    Box(modifier.padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
