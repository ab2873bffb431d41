package navigation

/** How the login screen hands control back to the navigation. */
fun interface LoginCallbacks {
    fun onSkip()
}
