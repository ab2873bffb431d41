/*
 * One Function2 class serves two roles, chosen by kind. With any kind other than 0, invoke passes
 * k3.A_2.a an h_2 built from NaN through LocalButtonSize.a, together with a kind-0 copy of itself
 * wrapped by s3.e_2.e. With kind 0, invoke unwraps the background and content colors to longs and
 * hands them, the click action, modifier, shape and elevation, and a ButtonContentComposable to
 * A4_2.c. Both branches share the same gate on the changed bits and return J_2.a.
 */
package app.ui.button;

import D3.D_2;
import D3.z0_2;

import F2.F0_2;

import Ye.J_2;

import action.ClickAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import g3.A4_2;
import g3.p2_2;

import k3.t_2;
import k3.u1_2;
import k3.v1_2;

import kotlin.jvm.functions.Function2;

import s4.A_2;

import u4.h_2;

import x2.C;

import components.ButtonContentComposable;

public final class ButtonSlotLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 runs the A4_2.c call and every other value runs the wrapping
     * branch. The wrapper always builds its inner instance with 0, so nesting stops after one
     * level.
     */
    public final int kind;
    public final u1_2 backgroundColor;
    public final F0_2 border;
    public final s3.d_2 content;
    public final u1_2 contentColor;
    public final C elevation;
    public final A_2 interactionSource;
    public final ButtonSize size;
    public final z0_2 shape;
    public final Modifier modifier;
    public final ClickAction onClick;
    public final boolean enabled;

    public ButtonSlotLambda (ClickAction onClick,
                             Modifier modifier,
                             boolean enabled,
                             z0_2 shape,
                             C elevation,
                             u1_2 backgroundColor,
                             u1_2 contentColor,
                             F0_2 border,
                             ButtonSize size,
                             A_2 interactionSource,
                             s3.d_2 content, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.elevation = elevation;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.border = border;
        this.size = size;
        this.interactionSource = interactionSource;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object  composer, Object  changed) {
        switch(kind){
            case 0:
                Composer composer2 = (Composer)composer;
                // The body is skipped only when the low two bits of changed equal 2 and z()
                // returns true. For example, changed 6 gives 6 & 3 = 2 and defers to z(), while
                // changed 1 gives 1 and always runs the body.
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer2).z()) {
                    // Both color holders are read on every run and cast to D_2 for field a.
                    // contentColor is also passed whole to ButtonContentComposable below, so the
                    // inner content reads it on its own.
                    long value = ((D_2) this.backgroundColor.getValue()).a;
                    long value2 = ((D_2) this.contentColor.getValue()).a;
                    A4_2.c(this.onClick,
                            this.modifier,
                            this.enabled,
                            this.shape,
                            value,
                            value2,
                            0,
                            (float) 0,
                            this.elevation,
                            null,
                            s3.e_2.e(-1717545910, new ButtonContentComposable(this.border, this.size, this.interactionSource, this.content, this.contentColor), composer2),
                            composer2,
                            0,
                            704);
                } else {
                    t_2 composerImpl = (t_2) composer2;
                    composerImpl.Q();
                }
                return J_2.a;
            default:
                Composer composer3 = (Composer)composer;
                // Same gate as the kind 0 branch: only low bits equal to 2 together with a true
                // z() lead to Q() instead of the body.
                if ((((Number) changed).intValue() & 3) != 2 || !((t_2) composer3).z()) {
                    v1_2 LocalButtonSize = p2_2.c;
                    h_2.Companion.getClass();
                    // The inner lambda carries every field of this one unchanged except kind,
                    // which is 0, so the same arguments reach A4_2.c one level down.
                    k3.A_2.a(LocalButtonSize.a(new h_2(Float.NaN)),
                            s3.e_2.e(-1719426817,
                                    new ButtonSlotLambda(this.onClick, this.modifier, this.enabled, this.shape, this.elevation, this.backgroundColor, this.contentColor, this.border, this.size, this.interactionSource, this.content, 0),
                                    composer3),
                            composer3,56);
                } else {
                    t_2 composerImpl2 = (t_2) composer3;
                    composerImpl2.Q();
                }
                return J_2.a;
        }
    }
}
