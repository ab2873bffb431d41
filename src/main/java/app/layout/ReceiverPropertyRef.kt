/*
 * Implements a property reference bound to one receiver, where an integer kind picks which
 * property get() reads. The general constructor takes the owner, name, signature and flags
 * directly. The UiState constructor derives the name and signature from kind. The Task constructor
 * fixes kind 8. Each get() branch casts the receiver to the type its kind expects.
 */
package app.layout

import concurrency.CoroutineLauncher
import kotlin.jvm.internal.PropertyReference0Impl
import participants.Participant
import registry.Registry
import rooms.UiState
import states.MutableStateValue
import tasks.Task

// Bound property reference; [kind] selects the property that get() reads.
class ReceiverPropertyRef : PropertyReference0Impl {
    /**
     * Only get() switches on kind; the name and signature given to the superclass describe the
     * property but never change which branch runs.
     */
    val kind: Int

    constructor(flags: Int, kind: Int, owner: Class<*>, receiver: Any?, name: String, sig: String) :
        super(receiver, owner, name, sig, flags) {
        this.kind = kind
    }

    /**
     * Kind 10 maps to remoteParticipants and kind 11 to state; any other kind, including 9, is
     * described as activeSpeakers.
     */
    constructor(room: UiState, kind: Int) : super(
        room,
        UiState::class.java,
        when (kind) {
            10 -> "remoteParticipants"
            11 -> "state"
            else -> "activeSpeakers"
        },
        when (kind) {
            10 -> "getRemoteParticipants()Ljava/util/Map;"
            11 -> "getState()Lio/livekit/android/room/Room\$State;"
            else -> "getActiveSpeakers()Ljava/util/List;"
        },
        0,
    ) {
        this.kind = kind
    }

    /**
     * The Task becomes the receiver with kind 8, so get() returns its runtime class's simple name.
     */
    constructor(task: Task) : super(
        task,
        CoroutineLauncher::class.java,
        "classSimpleName",
        "getClassSimpleName(Ljava/lang/Object;)Ljava/lang/String;",
        1,
    ) {
        kind = 8
    }

    /**
     * A receiver of the wrong type for its kind throws ClassCastException, and every kind above 14
     * falls through to the MutableStateValue read.
     */
    override fun get(): Any? = when(kind) {
        0 -> (receiver as MutableStateValue<*>).value
        1 -> (receiver as MutableStateValue<*>).value
        2 -> (receiver as Registry).items
        3 -> (receiver as Participant).currentValue()
        4 -> (receiver as Participant).primaryList
        5 -> (receiver as Participant).secondaryList
        6 -> (receiver as Participant).primaryList
        7 -> (receiver as Participant).currentValue()
        // The !! throws NullPointerException when the receiver is null.
        8 -> receiver!!.javaClass.simpleName
        9 -> (receiver as UiState).activeSpeakers
        10 -> (receiver as UiState).remoteParticipants
        11 -> (receiver as UiState).state
        12 -> (receiver as MutableStateValue<*>).value
        13 -> (receiver as MutableStateValue<*>).value
        14 -> (receiver as MutableStateValue<*>).value
        else -> (receiver as MutableStateValue<*>).value
    }
}
