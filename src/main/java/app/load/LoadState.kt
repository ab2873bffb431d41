package app.load

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A value that is loading, loaded, or failed to load. */
sealed interface LoadState<out T> {
    fun valueOrNull(): T? = (this as? Loaded)?.value
}

data object Loading : LoadState<Nothing>

data class Loaded<out T>(val value: T) : LoadState<T>

data class LoadError(val cause: String?, val throwable: Throwable?) : LoadState<Nothing>

/** Saves a loaded value; anything else is saved as nothing and restored as Loading. */
class LoadStateSerializer<T : Any>(valueSerializer: KSerializer<T>) : KSerializer<LoadState<T>> {
    private val saved = valueSerializer.nullable
    override val descriptor: SerialDescriptor = SerialDescriptor("app.load.LoadState", saved.descriptor)

    override fun serialize(encoder: Encoder, value: LoadState<T>) = encoder.encodeSerializableValue(saved, value.valueOrNull())

    override fun deserialize(decoder: Decoder): LoadState<T> = decoder.decodeSerializableValue(saved)?.let { Loaded(it) } ?: Loading
}
