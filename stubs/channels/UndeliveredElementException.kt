// Stand-in for kotlinx.coroutines' UndeliveredElementException (internal there) under an invented name.
package channels

class UndeliveredElementException(message: String, cause: Throwable, val kind: Int) : RuntimeException(message, cause)
