package app.navigation

/** How a child screen hands control back to the navigation. */
fun interface ChildComponent {
    fun onClose()
}
