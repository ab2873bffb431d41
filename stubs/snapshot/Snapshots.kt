// Stand-ins for the Compose runtime's snapshot records under invented names, handing on to the real snapshot system:
// Record is a StateRecord stamped with a snapshot id, RecordOwner a StateObject whose records are Records, and
// Snapshots the record helpers (readable = the current record, writable = the record to write in a snapshot).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package snapshot

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.withCurrent
import androidx.compose.runtime.snapshots.writableRecord

abstract class Record(snapshotId: Long) : StateRecord(snapshotId) {
    abstract fun assign(other: Record)

    final override fun assign(value: StateRecord) = assign(value as Record)
}

interface RecordOwner : StateObject {
    fun firstRecord(): Record

    fun merge(previous: Record, current: Record, applied: Record): Record

    fun prepend(value: Record)

    override val firstStateRecord: StateRecord get() = firstRecord()

    override fun prependStateRecord(value: StateRecord) = prepend(value as Record)

    override fun mergeRecords(previous: StateRecord, current: StateRecord, applied: StateRecord): StateRecord? =
        merge(previous as Record, current as Record, applied as Record)
}

/** The current snapshot, with its id and whether it is read-only. */
class CurrentSnapshot(@JvmField val real: Snapshot) {
    fun id(): Long = real.snapshotId

    fun isReadOnly(): Boolean = real.readOnly
}

object Snapshots {
    val lock: Any get() = androidx.compose.runtime.snapshots.lock

    fun current() = CurrentSnapshot(Snapshot.current)

    fun readable(record: Record): Record = record.withCurrent { it }

    fun writable(record: Record, owner: RecordOwner, snapshot: CurrentSnapshot): Record =
        record.writableRecord(owner, snapshot.real)

    fun notifyWrite(snapshot: CurrentSnapshot, owner: RecordOwner) =
        androidx.compose.runtime.snapshots.notifyWrite(snapshot.real, owner)
}
