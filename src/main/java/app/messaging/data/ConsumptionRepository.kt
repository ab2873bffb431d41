/*
 * Hands out a client-loaded payload at most once per stored flag. readConsumedMap takes a mutex
 * and checks a boolean in a Preferences DataStore. If the flag is not set, it loads and decodes
 * the payload through a lazily created client, then writes the flag so that later calls get null.
 */
package app.messaging.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.ui.compose2.decodeConsumedMap
import app.ui.compose2.loadConsumedPayload
import client.MessagingClient
import dagger.internal.Provider
import java.util.LinkedHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lambdas.ContextFunction

/**
 * Store and retrieve consumption status.
 */
class ConsumptionRepository(
    context: Context,
    scope: CoroutineScope,
    ioContext: CoroutineContext,
    clientFactory: Provider<MessagingClient>
) : ConsumptionStore {
    private companion object {
        val consumedKey = booleanPreferencesKey("is_consumed")
    }

    /**
     * The client is created on first use, so a repository whose data was already consumed never
     * builds one.
     */
    private val clientProvider = lazy(clientFactory::get)
    private val mutex = Mutex()
    /**
     * A corrupted preferences file is replaced with empty preferences, which reads as not
     * consumed. DataStore work runs in the given scope plus ioContext.
     */
    private val cache: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            scope = scope + ioContext,
            produceFile = ContextFunction(context, 5)
        )

    /**
     * Returns the map read through the client, or null if already consumed. Marks the data as
     * consumed once it has been read.
     **/
    suspend fun readConsumedMap(): LinkedHashMap<*, *>? =
        mutex.withLock {
            // The mutex keeps two concurrent callers from both passing this check and loading the
            // payload twice.
            if (checkConsumed()) return@withLock null

            val value: String? = clientProvider.value.loadConsumedPayload()
            val consumedMap = value?.let { decodeConsumedMap(it) }

            // The flag is set even when the payload is null, so a missing payload is not retried.
            cache.edit { preferences ->
                preferences[consumedKey] = true
            }

            consumedMap
        }

    /**
     * Checks whether the stored data has been marked as consumed.
     **/
    suspend fun checkConsumed(): Boolean {
        // A missing key counts as not consumed.
        return cache.data.first()[consumedKey] ?: false
    }
}
