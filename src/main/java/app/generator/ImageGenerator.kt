package app.generator

/** The realtime image channel, which image requests are sent on. */
typealias ImageGenerator = app.websocket.ImageWebSocketRegistry
