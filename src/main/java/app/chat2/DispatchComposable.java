/*
 * Chooses one of five single-callback composables by kind and forwards the stored content together
 * with flags adjusted by k3.A_2.C. Kinds 0, 1 and 2 render the ComposeUtils buttons
 * SecondaryActionButton, ActionIconButton and AcceptButton, kind 3 calls E1_2.a, and every other
 * kind calls E1_2.c.
 */
package app.chat2;

import androidx.compose.runtime.Composer;

import app.livedata.ComposeUtils;

import com.google.android.gms.internal.measurement.E1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import of.a_2;

import Ye.J_2;

public final class DispatchComposable implements Function2 {
    public final int kind;
    public final a_2 content;
    public final int flags;

    /**
     * The parameter order is flags, kind, content, which differs from the field order.
     */
    public DispatchComposable(int flags, int kind, a_2 content) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        // Unboxing checks that changed is a non-null Integer, but the resulting number is not used
        // by any branch.
        int intValue = ((Integer) changed).intValue();
        switch (this.kind) {
            // Kinds 0 to 2 cast content to Function0, so a content value that is not a Function0
            // throws ClassCastException there, while kinds 3 and above pass it as a_2.
            case 0: {
                int updatedFlags = k3.A_2.C(this.flags | 1);
                ComposeUtils.SecondaryActionButton((Function0) this.content, currentComposer, updatedFlags);
                return J_2.a;
            }
            case 1: {
                int updatedFlags = k3.A_2.C(this.flags | 1);
                ComposeUtils.ActionIconButton((Function0) this.content, currentComposer, updatedFlags);
                return J_2.a;
            }
            case 2: {
                int updatedFlags = k3.A_2.C(this.flags | 1);
                ComposeUtils.AcceptButton((Function0) this.content, currentComposer, updatedFlags);
                return J_2.a;
            }
            case 3: {
                int updatedFlags = k3.A_2.C(this.flags | 1);
                E1_2.a(this.content, currentComposer, updatedFlags);
                return J_2.a;
            }
            default: {
                int updatedFlags = k3.A_2.C(this.flags | 1);
                E1_2.c(this.content, currentComposer, updatedFlags);
                return J_2.a;
            }
        }
    }
}
