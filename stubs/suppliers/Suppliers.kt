// Stand-ins for Guava's Supplier and its memoizing wrappers under invented names: the wrapped supplier's value is
// taken once, on the first get; SerializedList is the Serializable one.
package suppliers

import java.io.Serializable

fun interface ValueSupplier {
    fun get(): Any?
}

open class SerializedWrapper(private val delegate: ValueSupplier) : ValueSupplier {
    private val value by lazy { delegate.get() }

    override fun get(): Any? = value
}

class SerializedList(delegate: ValueSupplier) : SerializedWrapper(delegate), Serializable
