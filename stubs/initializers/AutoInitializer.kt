// Stand-in for the start-up library's initializer (invented package name): get() runs the start the first
// time and returns the same result afterwards.
package initializers

class AutoInitializer(start: () -> Any?) {
    private val result = lazy(start)

    fun get(): Any? = result.value
}
