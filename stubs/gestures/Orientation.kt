// Other name of Compose foundation's Orientation.
package gestures

typealias Orientation = androidx.compose.foundation.gestures.Orientation
