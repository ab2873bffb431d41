/*
 * Packs many unrelated one-argument callbacks into a single Function1, with i choosing the body
 * and the_capture cast anew in each branch to the object that body acts on. Bodies stop
 * player-event forwarding, open or select conversations, push screens onto navigation stacks,
 * build or reuse saved state, draw into a DrawScope and restore saved mutable state. Some return
 * Unit, while others return a new stack, a flow, a string, a boolean or the capture itself, so
 * callers must expect the type that their i produces.
 */
package app.player.events

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import app.chat.ChatController
import app.chat.session.ChatSessionModel
import app.chat.session.LoadConversationTask
import app.chat.session.SessionEvent
import app.chat.session.SessionEventData
import app.chat.state.ChatState
import app.conversation.ConversationId
import app.conversation.ConversationItem
import app.conversation.ConversationTarget
import app.feature.FeatureScreenModel
import app.feature.state.FeatureUiState
import app.history.ConversationListModel
import app.history.ListEntry
import app.history.ListEvent
import app.history.ListSection
import app.history.SelectionAction
import app.screens.chat.ChatDetailScreen
import app.screens.chat.ChatExtraScreen
import app.screens.chat.ChatScreen
import app.screens.chat.ChatScreenContent
import app.screens.chat.ChatSubScreen
import app.screens.primary.PrimaryDialog
import app.screens.primary.PrimaryScreen
import app.screens.secondary.SecondaryScreen
import app.session.SessionHolder
import app.share.ConversationPicker
import app.state.FlowStateEntry
import com.google.android.gms.internal.measurement.N1_2
import F3.G
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Several lambda bodies in one class: [i] selects the body, [the_capture] holds its captured value. */
class SwitchLambda(
    val i: Int,
    var the_capture: Any?,
) : Function1<Any?, Any?> {

    /**
     * With i = 5 and a null capture, invoke takes the boolean branch, finds no target and returns
     * Unit without side effects.
     */
    constructor() : this(5, null)

    /**
     * Each branch casts p1 and the_capture to the types it expects; an i paired with a capture of
     * another type fails with ClassCastException at call time.
     */
    override fun invoke(p1: Any?): Any? = when (i) {
        0 -> {
            // Cancellation: stop forwarding player events.
            val listener = (the_capture as Ref.ObjectRef<PlayerEventListener?>).element
                ?: throw UninitializedPropertyAccessException("lateinit property listener has not been initialized")
            // Setting this flag makes PlayerEventListener.onPlayerEvents skip onEvents for every
            // later event; an unset ref element throws instead.
            listener.failed.set(true)
            Unit
        }
        1 -> {
            val conversationId = (p1 as ConversationId).value
            val controller = the_capture as ChatController
            val current = (controller.store().conversation.state.value as ChatState).conversationId
            // Reopening is skipped only when the id equals the one already open, so with no open
            // conversation any id is opened.
            if (current == null || conversationId != current) {
                controller.openConversation(conversationId, false)
            }
            Unit
        }
        // Resumes the captured continuation normally; p1 is ignored.
        2 -> {
            (the_capture as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            Unit
        }
        3 -> {
            val coordinates = p1 as LayoutCoordinates
            val layoutResult = (the_capture as P2.x0_2).d()
            // When d() yields null the coordinates are dropped and nothing is stored.
            if (layoutResult != null) {
                layoutResult.c = coordinates
            }
            Unit
        }
        4 -> {
            val matrix = (p1 as D3.a0_2).a
            val coordinates = the_capture as LayoutCoordinates
            // The call on the coordinates is made only when k() returns true; otherwise nothing is
            // done.
            if (coordinates.k()) {
                U3.O0_2.h(coordinates).K(coordinates, matrix)
            }
            Unit
        }
        5 -> {
            val value = p1 as Boolean
            // A null capture makes this branch a no-op.
            val target = the_capture as Q3.E_2?
            if (target != null) {
                target.Z = value
            }
            Unit
        }
        6 -> {
            val conversationId = (p1 as ConversationId).value
            val model = the_capture as ConversationListModel
            // The selection is tracked before onSelect runs, so tracking happens even if the
            // callback throws.
            model.tracker.track(ListEvent.SELECTED, SelectionAction(1))
            (model.callbacks.onSelect as (ConversationId) -> Any?).invoke(ConversationId(conversationId))
            Unit
        }
        // Branches 7 and 8 ignore p1 and return the captured entry or section itself.
        7 -> the_capture as ListEntry
        8 -> the_capture as ListSection
        // Back-stack pushes: add the entry unless it is already on top.
        9 -> {
            // Only the top is compared: stack [A, B] with entry B stays [A, B], while entry A
            // gives [A, B, A]; p1 is not mutated, a new list is returned.
            val stack = p1 as List<Any?>
            val entry = the_capture
            if (stack.lastOrNull() != entry) stack + entry else stack
        }
        10 -> {
            val stack = p1 as List<Any?>
            val screen = the_capture as PrimaryScreen
            if (stack.lastOrNull() != screen) stack + screen else stack
        }
        11 -> {
            val stack = p1 as List<Any?>
            val screen = the_capture as PrimaryDialog
            if (stack.lastOrNull() != screen) stack + screen else stack
        }
        12 -> {
            val stack = p1 as List<Any?>
            val screen = the_capture as SecondaryScreen
            if (stack.lastOrNull() != screen) stack + screen else stack
        }
        13 -> {
            // The result of get(index) is discarded and the branch always returns null.
            val index = (p1 as Number).toInt()
            (the_capture as Cf.b_2).get(index)
            null
        }
        14 -> {
            val conversationId = (p1 as ConversationId).value
            // The same id fills both of the first two ConversationTarget fields, with null for the
            // third.
            val target = ConversationTarget(conversationId, conversationId, null)
            (the_capture as ConversationPicker).onPick.invoke(target)
            Unit
        }
        15 -> {
            val keyEvent = (p1 as O3.c_2).a
            // Returns true only for a key event that maps to COPY, after calling c() on the
            // capture; any other key returns false.
            if (P2.q0_2.a.n(keyEvent) == P2.l0_2.COPY) {
                (the_capture as d3.p0_2).c()
                true
            } else {
                false
            }
        }
        // Branches 16 to 19 repeat the same top-only push rule for the chat screen types.
        16 -> {
            val stack = p1 as List<Any?>
            val screen = the_capture as ChatScreen
            if (stack.lastOrNull() != screen) stack + screen else stack
        }
        17 -> {
            val stack = p1 as List<Any?>
            val screen = the_capture as ChatSubScreen
            if (stack.lastOrNull() != screen) stack + screen else stack
        }
        18 -> {
            val stack = p1 as List<Any?>
            val screen = the_capture as ChatDetailScreen
            if (stack.lastOrNull() != screen) stack + screen else stack
        }
        19 -> {
            val stack = p1 as List<Any?>
            val screen = the_capture as ChatExtraScreen
            if (stack.lastOrNull() != screen) stack + screen else stack
        }
        20 -> {
            val conversationId = (p1 as ConversationId).value
            val session = ((the_capture as ChatScreenContent).params.sessionHolder as SessionHolder).model as ChatSessionModel
            // Loading runs asynchronously in the session's scope, so invoke returns before the
            // conversation is loaded.
            session.scope.launch(block = LoadConversationTask(session, conversationId, null))
            Unit
        }
        21 -> {
            // Reuses the saved state flow, creating it on first use.
            val bundle = (the_capture as FeatureScreenModel).host.savedState()
            var entry = bundle.get("internalState")
            // p1 seeds the flow only on the first call; later calls return the stored flow and
            // ignore p1, and a null p1 falls back to FeatureUiState(null, null).
            if (entry == null) {
                val flow = MutableStateFlow(p1 ?: FeatureUiState(null, null))
                entry = FlowStateEntry(flow)
                bundle.put("internalState", entry)
            }
            (entry as FlowStateEntry).flow as MutableStateFlow<Any?>
        }
        22 -> {
            val scope = p1 as DrawScope
            // The captured Bitmap is passed through D3.h_2 before drawing into the given scope.
            DrawScope.G(scope, D3.h_2(the_capture as Bitmap), null, 62)
            Unit
        }
        23 -> {
            val scope = p1 as DrawScope
            N1_2.p(scope, the_capture as GraphicsLayer)
            Unit
        }
        24 -> AnnotatedString(the_capture as String)
        25 -> (the_capture as l0.o0_2).e_3.markNow()
        26 -> {
            val conversationId = (p1 as ConversationId).value
            val session = the_capture as ChatSessionModel
            session.selectConversation(conversationId, false)
            session.tracker.track(SessionEvent.SELECTED, SessionEventData(1))
            Unit
        }
        27 -> {
            // Overwrites the captured state with the item p1 carries.
            val item = p1 as ConversationItem
            (the_capture as MutableState<ConversationItem>).value = item
            Unit
        }
        else -> {
            // Restores a saved mutable state, keeping its mutation policy.
            val state = p1 as MutableState<*>
            // A state that is not a SnapshotMutableState fails with IllegalArgumentException
            // before anything is restored.
            require(state is SnapshotMutableState<*>)
            // A null saved value skips the Saver and restores to null, which is still passed on
            // with the original policy.
            val restored = if (state.value != null) {
                val value = state.value
                (the_capture as Saver<Any?, Any>).restore(value!!)
            } else {
                null
            }
            k3.u0_2(restored, state.policy as SnapshotMutationPolicy<Any?>)
        }
    }
}
