package app.chat2;

import app.di.GateAction;
import app.di.GateActionAccept;
import app.di.GateActionDecline;
import app.di.GateActionSkip;
import app.navigation.NavigationTarget;
import app.text.AnnotatedStringList;

import of.a_2;

import Ye.J_2;

/**
 * Turns a kind and a target object into a zero-argument action, mostly by sending one fixed event
 * to the target treated as a GateAction. Kinds 0 to 4 cast the target and return J_2.a, so a
 * target that is not a GateAction throws ClassCastException on those kinds.
 */
public final class NavigationAction implements a_2 {
    public final int kind;
    public final Object target;

    public NavigationAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavigationTarget navigationTarget = NavigationTarget.INSTANCE;
                ((GateAction) this.target).onNavigationEvent(navigationTarget);
                return J_2.a;
            case 1:
                GateActionAccept acceptEvent = GateActionAccept.INSTANCE;
                ((GateAction) this.target).onEvent(acceptEvent);
                return J_2.a;
            // Kind 2 sends no event object and instead calls dismiss on the controller returned by
            // the target.
            case 2:
                ((GateAction) this.target).getController().dismiss();
                return J_2.a;
            case 3:
                GateActionDecline declineEvent = GateActionDecline.INSTANCE;
                ((GateAction) this.target).onEvent(declineEvent);
                return J_2.a;
            case 4:
                GateActionSkip skipEvent = GateActionSkip.INSTANCE;
                ((GateAction) this.target).onEvent(skipEvent);
                return J_2.a;
            // Any kind above 4 skips the GateAction cast and returns the result of
            // AnnotatedStringList.from on the target instead of J_2.a.
            default:
                return AnnotatedStringList.from(this.target);
        }
    }
}
