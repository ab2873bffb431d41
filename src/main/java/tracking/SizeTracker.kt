package tracking

import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Keeps the last size the upsell content was laid out at, for the screens around it. */
class SizeTracker {
    private val _size = MutableStateFlow(IntSize.Zero)
    val size: StateFlow<IntSize> = _size

    fun onSizeChanged(size: IntSize) {
        _size.value = size
    }
}
