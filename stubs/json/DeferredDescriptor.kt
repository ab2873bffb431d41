// Stand-in for kotlinx.serialization.json's deferred descriptor under an invented name: a descriptor that is
// looked up on first use.
package json

import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

@OptIn(SealedSerializationApi::class)
class DeferredDescriptor(deferred: () -> Any?) : SerialDescriptor {
    /**
     * The lambda's result is cast on first use, so a result that is not a SerialDescriptor throws
     * ClassCastException there; the library's deferred descriptor takes a lambda typed to return
     * one.
     */
    private val original by lazy { deferred() as SerialDescriptor }
    override val serialName get() = original.serialName
    override val kind get() = original.kind
    override val elementsCount get() = original.elementsCount

    override fun getElementName(index: Int) = original.getElementName(index)

    override fun getElementIndex(name: String) = original.getElementIndex(name)

    override fun getElementAnnotations(index: Int) = original.getElementAnnotations(index)

    override fun getElementDescriptor(index: Int) = original.getElementDescriptor(index)

    override fun isElementOptional(index: Int) = original.isElementOptional(index)
}
