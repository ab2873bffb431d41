package app.websocket

import imagestate.ConnectionStatus
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import logging.LogLevel
import logging.LogRegistry
import websocket.model.RealtimeContent
import websocket.model.RealtimeResponse

/** A connection of the realtime image channel: text frames each way. */
interface RealtimeConnection {
    val messages: Flow<String>

    fun send(text: String)

    fun close()
}

/**
 * The realtime image channel, shared by the image feed screens: it is connected while one of its owners is
 * started, image requests are sent on it ([generate]) and the messages that come back are read as
 * [responses].
 */
class ImageWebSocketRegistry(private val scope: CoroutineScope, private val open: () -> RealtimeConnection) {
    val owners: MutableSet<Any> = Collections.synchronizedSet(LinkedHashSet())
    private val started = Collections.synchronizedSet(LinkedHashSet<Any>())
    private val incoming = MutableSharedFlow<RealtimeResponse>(extraBufferCapacity = 256)
    private var connection: RealtimeConnection? = null
    private var reader: Job? = null

    val responses: SharedFlow<RealtimeResponse> = incoming

    val isConnected: Boolean get() = connection != null

    private val _status = MutableStateFlow(ConnectionStatus.DISCONNECTED)

    /** Connected while a connection is open, as the feed's indicator shows it. */
    val status: StateFlow<ConnectionStatus> = _status

    @Synchronized
    fun connect(owner: Any) {
        owners += owner
        started += owner
        if (connection != null) return
        val opened = open()
        connection = opened
        _status.value = ConnectionStatus.CONNECTED
        reader = scope.launch {
            opened.messages
                .catch { error ->
                    LogRegistry.loggers.values.filter { it.level <= LogLevel.Warn }
                        .forEach { it.log(TAG, "Realtime connection failed", error) }
                }
                .collect { text ->
                    runCatching { json.decodeFromString(RealtimeResponse.serializer(), text) }
                        .onSuccess { incoming.emit(it) }
                        .onFailure { error ->
                            LogRegistry.loggers.values.filter { it.level <= LogLevel.Warn }
                                .forEach { it.log(TAG, "Unreadable realtime message: $text", error) }
                        }
                }
            closed(opened)
        }
    }

    /** The server closed [opened]: it is dropped, so the channel shows disconnected and sends fail until an owner starts again. */
    @Synchronized
    private fun closed(opened: RealtimeConnection) {
        if (connection !== opened) return
        connection = null
        reader = null
        _status.value = ConnectionStatus.DISCONNECTED
    }

    /** The channel closes when no owner is started any more. */
    @Synchronized
    fun disconnect(owner: Any) {
        started -= owner
        if (started.isNotEmpty()) return
        connection?.close()
        reader?.cancel()
        connection = null
        reader = null
        _status.value = ConnectionStatus.DISCONNECTED
    }

    fun unregister(owner: Any) {
        owners -= owner
        disconnect(owner)
    }

    /** Sends an image request; it fails when the channel is not connected. */
    fun generate(request: RealtimeContent): Result<Unit> = runCatching {
        val current = connection ?: error("The realtime image channel is not connected")
        current.send(json.encodeToString(RealtimeContent.serializer(), request))
    }

    companion object {
        private const val TAG = "ImageWebSocketRegistry"
        private val json = Json { ignoreUnknownKeys = true }
    }
}
