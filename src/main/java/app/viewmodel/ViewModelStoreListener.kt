package app.viewmodel

/** Told when the content it is bound to enters the composition and when it leaves it: [bound] while it shows. */
class ViewModelStoreListener {
    var bound = false
        private set

    fun onBind() { bound = true }

    fun onUnbind() { bound = false }
}
