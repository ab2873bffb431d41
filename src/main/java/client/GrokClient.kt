package client

import kotlinx.coroutines.flow.Flow

/** The app's API client: [updates] emits when the signed-in account changes. */
class GrokClient(val updates: Flow<Any?>)
