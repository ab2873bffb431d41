/*
 * Holds a message string and a ClickAction and, when invoked as a composable, makes one of two
 * calls chosen by disp. Both branches first check the low two bits of the invocation flag and the
 * composer's skipping state, and skip to the group end instead of emitting when the bits equal 2
 * and skipping is on.
 */
package app.ui.components;

import actions.ClickAction;

import androidx.compose.runtime.Composer;

import app.ui.button.ButtonStyle;

import base.Unit;

import callbacks.ActionLambda;

import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.gms.internal.measurement.j2_2;

import composable.ComposableLambdaFactory;

import kotlin.jvm.functions.Function2;

import runtime.ComposerImpl;

import strings.StringUtils;

public final class MessageLambda implements Function2 {
    public final int disp;
    public final String text;
    public final ClickAction onAction;

    public MessageLambda(int disp, String text, ClickAction onAction) {
        this.disp = disp;
        this.text = text;
        this.onAction = onAction;
    }

    @Override
    public Object invoke(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        int n = ((Number) integer).intValue();
        ClickAction action = onAction;
        String msg = text;
        // disp 0 passes msg and action to N1_2.d with ButtonStyle.PRIMARY; any other disp takes
        // the branch below.
        if (disp == 0) {
            if ((n & 3) != 2 || !((ComposerImpl) comp).getSkipping()) {
                N1_2.d(
                        null,
                        msg,
                        ButtonStyle.PRIMARY,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        action,
                        comp,
                        384,
                        0,
                        1017
                );
            } else {
                ((ComposerImpl) comp).skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        // The first argument is true only when msg is not blank by StringUtils.isBlank; the action
        // is wrapped in an ActionLambda and turned into a composable lambda with its own key.
        if ((n & 3) != 2 || !((ComposerImpl) comp).getSkipping()) {
            j2_2.f(
                    !StringUtils.isBlank(msg),
                    null,
                    androidx.compose.animation.c_2.f(null, 0.0f, 3),
                    androidx.compose.animation.c_2.g(null, 3),
                    null,
                    ComposableLambdaFactory.create(-179390035, new ActionLambda(1, action), comp),
                    comp,
                    200064,
                    18
            );
        } else {
            ((ComposerImpl) comp).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
