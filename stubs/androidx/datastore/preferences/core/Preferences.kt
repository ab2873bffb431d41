// Stand-in for Jetpack DataStore Preferences (Google Maven only): the called members. The preferences are kept
// in the file that produceFile names, as a JSON object; a file that can't be read goes to the corruption handler.
package androidx.datastore.preferences.core

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

open class Preferences internal constructor(internal val values: Map<String, Any> = emptyMap()) {
    class Key<T>(val name: String)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = values[key.name] as T?
}

class MutablePreferences internal constructor(private val map: MutableMap<String, Any>) : Preferences(map) {
    operator fun <T : Any> set(key: Key<T>, value: T) {
        map[key.name] = value
    }
}

fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> = Preferences.Key(name)

fun emptyPreferences(): Preferences = Preferences()

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { MutablePreferences(it.values.toMutableMap()).apply { transform(this) } }

object PreferenceDataStoreFactory {
    fun create(
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        scope: CoroutineScope,
        produceFile: () -> File,
    ): DataStore<Preferences> = FilePreferencesStore(corruptionHandler, scope, produceFile)
}

private class FilePreferencesStore(
    private val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    scope: CoroutineScope,
    produceFile: () -> File,
) : DataStore<Preferences> {
    private val ioContext = scope.coroutineContext.minusKey(Job)
    private val file by lazy(produceFile)
    private val mutex = Mutex()
    private val current = MutableStateFlow<Preferences?>(null)

    override val data: Flow<Preferences> = flow {
        mutex.withLock { if (current.value == null) current.value = read() }
        emitAll(current.filterNotNull())
    }

    override suspend fun updateData(transform: suspend (t: Preferences) -> Preferences): Preferences =
        mutex.withLock {
            val updated = transform(current.value ?: read())
            // The file is written even when the transform returns unchanged data, unlike
            // DataStore, which skips the write when the new data equals the current data.
            write(updated)
            current.value = updated
            updated
        }

    private suspend fun read(): Preferences = withContext(ioContext) {
        if (!file.exists()) return@withContext emptyPreferences()
        try {
            Preferences(Json.parseToJsonElement(file.readText()).jsonObject.mapValues { (_, value) ->
                val primitive = value.jsonPrimitive
                // A JSON number or null comes back as its text, since only strings and booleans
                // keep their type here, unlike DataStore Preferences, which stores its values with
                // their types in a protobuf file.
                if (primitive.isString) primitive.content else primitive.booleanOrNull ?: primitive.content
            })
        } catch (e: IllegalArgumentException) {
            val handler = corruptionHandler ?: throw CorruptionException("Unable to read ${file.name}", e)
            handler.produceNewData(CorruptionException("Unable to read ${file.name}", e)).also { write(it) }
        }
    }

    private suspend fun write(preferences: Preferences) = withContext(ioContext) {
        file.parentFile?.mkdirs()
        val json = JsonObject(preferences.values.mapValues { (_, value) ->
            if (value is Boolean) JsonPrimitive(value) else JsonPrimitive(value.toString())
        })
        file.writeText(json.toString())
    }
}
