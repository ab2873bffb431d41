// Stand-in for a window's posture under an invented name: whether the window is folded half open.
package app.windowstate

class StateSnapshot(val halfOpened: Boolean)
