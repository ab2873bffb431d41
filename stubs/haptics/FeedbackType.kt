// Stand-in for Compose's HapticFeedbackType under an invented name.
package haptics

class FeedbackType {
    companion object
}
