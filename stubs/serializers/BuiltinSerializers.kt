// Stand-ins for kotlinx.serialization's built-in serializers under invented names: the object,
// enum, nullable, list and string serializers. Each hands on to the library's own.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

class UnknownSubtypeSerializer<T : Any>(serialName: String, objectInstance: T, classAnnotations: Array<Annotation>) :
    KSerializer<T> by ObjectSerializer(serialName, objectInstance, classAnnotations)

object EnumSerializerFactory {
    fun <T : Enum<T>> createEnumSerializer(serialName: String, values: Array<T>): KSerializer<T> =
        createSimpleEnumSerializer(serialName, values)
}

class NullableSerializerWrapper<T : Any>(serializer: KSerializer<T>) : KSerializer<T?> by serializer.nullable

typealias NullableSerializer = fg.P_2

typealias SerializerWrapper<E> = fg.e_2<E>

typealias StringSerializer = fg.n0_2
