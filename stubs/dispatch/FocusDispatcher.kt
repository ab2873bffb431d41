// Stand-in for a library's default focus dispatcher under an invented name: one shared instance.
package dispatch

class FocusDispatcher private constructor() {
    companion object {
        @JvmField val defaultInstance = FocusDispatcher()
    }
}
