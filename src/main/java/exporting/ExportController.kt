package exporting

/** What an export reports to those who follow it. */
enum class ExportEventKind { STARTED, FINISHED, FAILED }

/** The value an export event carries: the number of items it concerns. */
data class ExportPayload(val count: Int)

/** Follows an export: its events in order, and the messages for the user. */
class ExportController(val listener: Listener) {
    val events = Events()

    class Listener(val onMessage: (Any?) -> Any?)

    class Events {
        val emitted = ArrayList<Pair<ExportEventKind, ExportPayload>>()

        fun emit(kind: ExportEventKind, payload: ExportPayload) {
            emitted += kind to payload
        }
    }
}
