package snapshot

import java.util.concurrent.atomic.AtomicReference

interface Snapshot

/** Keeps the latest snapshot that its flow emitted. */
interface SnapshotHolder {
    val latest: AtomicReference<Snapshot>
}
