// Stand-in for Compose's Android-only toAndroidDragEvent: on Android the drag event the platform hands in is the
// framework's DragEvent.
package androidx.compose.ui.draganddrop

import android.view.DragEvent

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun DragAndDropEvent.toAndroidDragEvent(): DragEvent = nativeEvent as DragEvent
