// Stand-in for the performance SDK's trace counter under an invented name.
package perf

import java.util.concurrent.atomic.AtomicLong

class TraceCounter(val name: String) {
    val count = AtomicLong()
}
