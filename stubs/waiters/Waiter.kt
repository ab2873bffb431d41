// Stand-in for a frame waiter under an invented name: the callback that waits for the next frame.
package waiters

class Waiter(val onFrame: (Long) -> Any?)
