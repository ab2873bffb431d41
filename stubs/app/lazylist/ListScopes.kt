// Stand-ins for Compose foundation's lazy-list scope and state under invented names (the item and items calls with
// the decompiled factories are extensions in app.animation).
package app.lazylist

typealias ListContentScope = androidx.compose.foundation.lazy.LazyListScope

typealias ListIntervalScope = androidx.compose.foundation.lazy.LazyListScope

typealias ListScrollState = androidx.compose.foundation.lazy.LazyListState
