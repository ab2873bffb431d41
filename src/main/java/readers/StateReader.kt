package readers

/** The state reader app/chat2/FlowCollectCoroutine hands to snapshotFlow: app.events.StateReader. */
typealias StateReader = app.events.StateReader
