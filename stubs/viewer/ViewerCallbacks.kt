// Stand-in for an image viewer's callbacks (an image-viewer library) under an invented name: what happens when the
// viewer is dismissed.
package viewer

class ViewerCallbacks(val onDismiss: () -> Unit = {})
