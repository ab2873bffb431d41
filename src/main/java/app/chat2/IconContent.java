package app.chat2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.icons.IconSpec;
import app.livedata.ComposeUtils;

import df.f_2;

import kotlin.jvm.functions.Function2;

import Ye.J_2;

/**
 * Provides three shared composable bodies, each drawing a ComposeUtils.LabeledIconText with its
 * own icon resource and string resource. The three static instances are the only ones created
 * here, one per kind 0, 1 and 2, and IconSingletons wraps them for reuse. Each body first checks
 * the changed flags and the composer, and it draws only when that early path is not taken.
 */
public final class IconContent implements Function2 {
    public static final IconContent IconPrimary;
    public static final IconContent IconSecondary;
    public static final IconContent IconTertiary;
    public final int kind;

    static {
        // IconPrimary uses kind 0, IconSecondary kind 1 and IconTertiary kind 2, which is the
        // default branch of invoke.
        IconPrimary = new IconContent(0);
        IconSecondary = new IconContent(1);
        IconTertiary = new IconContent(2);
    }

    public IconContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        k3.t_2 composerImpl;
        switch (this.kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                // When the low two bits of changed equal 2 and z() returns true, Q() is called and
                // nothing is drawn.
                if ((changedFlags & 3) == 2 && (composerImpl = (k3.t_2) currentComposer).z()) {
                    composerImpl.Q();
                } else {
                    // The IconSpec is built with false, the string is resolved through f_2.v on
                    // the current composer, and the modifier comes from c_2.m on
                    // Modifier.Companion with the arguments 0.0f, 4 and 1.
                    ComposeUtils.LabeledIconText(new IconSpec(2131230958, false), f_2.v(currentComposer, 2131820902), androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0f, 4, 1), currentComposer, 384);
                }
                return J_2.a;
            }
            case 1: {
                Composer currentComposer = (Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 3) == 2 && (composerImpl = (k3.t_2) currentComposer).z()) {
                    composerImpl.Q();
                } else {
                    ComposeUtils.LabeledIconText(new IconSpec(2131230953, false), f_2.v(currentComposer, 2131820901), androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0f, 4, 1), currentComposer, 384);
                }
                return J_2.a;
            }
            // Kind 2 and any other kind value draw this third icon and string pair.
            default: {
                Composer currentComposer = (Composer) composer;
                int changedFlags = ((Number) changed).intValue();
                if ((changedFlags & 3) == 2 && (composerImpl = (k3.t_2) currentComposer).z()) {
                    composerImpl.Q();
                } else {
                    ComposeUtils.LabeledIconText(new IconSpec(2131230949, false), f_2.v(currentComposer, 2131820900), androidx.compose.foundation.layout.c_2.m(Modifier.Companion, 0.0f, 4, 1), currentComposer, 384);
                }
                return J_2.a;
            }
        }
    }
}
