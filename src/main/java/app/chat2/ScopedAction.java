package app.chat2;

import android.content.Context;

import app.di.GateAction;
import app.di.GateActionPermissionRequest;
import app.di.GateActionRequestPermission;

import g3.N2_2;
import g3.O2_2;
import g3.P2_2;
import g3.b4_2;
import g3.c4_2;

import java.util.Map;

import androidx.compose.runtime.MutableState;

import of.a_2;

import v2.s0_2;

import X3.F0_2;
import X3.g1_2;

import Ye.J_2;

/**
 * Packs up to four captured objects and a kind into one zero-argument action whose meaning depends
 * on the kind. Kind 0 starts a capture coroutine, kind 1 sends a permission-request event, kind 2
 * copies three values into a b4_2, and every other kind moves a bottom sheet and may run a hidden
 * callback. Each branch casts the four slots to different types, so callers must fill them in the
 * layout that the chosen kind expects.
 */
public final class ScopedAction implements a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Always produces kind 3, with the sheet state in first, the coroutine scope in second, the
     * animation state in third and the hidden callback in fourth.
     */
    public ScopedAction(b4_2 sheetState, kotlinx.coroutines.CoroutineScope coroutineScope, v2.d_2 animationState, a_2 onHidden) {
        this.kind = 3;
        this.first = sheetState;
        this.second = coroutineScope;
        this.third = animationState;
        this.fourth = onHidden;
    }

    /**
     * The second value comes before the first in the argument list, so callers must pass them in
     * that swapped order.
     */
    public ScopedAction(Object second, Object first, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Context in first, a CoroutineScope in second, a launcher in
                // third and a MutableState in fourth, and starts CaptureLaunchTask on that scope.
                w1.m_2 launcher = (w1.m_2) this.third;
                MutableState capturedImageUri = (MutableState) this.fourth;
                Context context = (Context) this.first;
                CaptureLaunchTask captureLaunchTask = new CaptureLaunchTask(context, launcher, capturedImageUri, null);
                Jf.D_2.B((kotlinx.coroutines.CoroutineScope) this.second, null, null, captureLaunchTask, 3);
                return J_2.a;
            case 1:
                // B3.l_2.a is called on second before anything else, then first is called only
                // when non-null, and the event is sent to the GateAction in third last.
                B3.l_2.a((B3.l_2) this.second);
                g1_2 controller = (g1_2) this.first;
                if (controller != null) {
                    ((F0_2) controller).a();
                }
                GateAction gateAction = (GateAction) this.third;
                GateActionRequestPermission event = new GateActionRequestPermission((GateActionPermissionRequest) this.fourth);
                gateAction.onEvent(event);
                return J_2.a;
            // In kind 2 the b4_2 sits in second rather than first, and the three s0_2 values from
            // first, third and fourth are written into its fields f, g and d.
            case 2:
                ((b4_2) this.second).f = (s0_2) this.first;
                ((b4_2) this.second).g = (s0_2) this.third;
                ((b4_2) this.second).d = (s0_2) this.fourth;
                return J_2.a;
            default:
                // Kind 3 and any other unlisted kind treat first as the sheet state, second as the
                // scope, third as an animation state and fourth as a callback.
                b4_2 sheetState = (b4_2) this.first;
                // Step down to the partially expanded anchor when the sheet is expanded and that anchor exists.
                if ((c4_2) sheetState.e.g.getValue() == c4_2.Expanded && ((Map) sheetState.e.d().a).containsKey(c4_2.PartiallyExpanded)) {
                    // When expanded with a partial anchor, two separate coroutines are started,
                    // one with the animation state and one with the sheet state, and fourth is not
                    // used on this path.
                    Jf.D_2.B((kotlinx.coroutines.CoroutineScope) this.second, null, null, new N2_2((v2.d_2) this.third, null), 3);
                    Jf.D_2.B((kotlinx.coroutines.CoroutineScope) this.second, null, null, new O2_2(sheetState, null), 3);
                } else {
                    kotlinx.coroutines.Job deferredJob = Jf.D_2.B((kotlinx.coroutines.CoroutineScope) this.second, null, null, new P2_2(sheetState, null), 3);
                    // Otherwise the fourth value is wrapped in a B2.F_2 and attached as the
                    // completion handler of the P2_2 job.
                    deferredJob.invokeOnCompletion(new B2.F_2(5, (a_2) this.fourth));
                }
                return J_2.a;
        }
    }
}
