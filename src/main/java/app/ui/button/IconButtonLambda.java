/*
 * Holds twelve values captured at construction and forwards them, together with the Composer
 * received by invoke, to N1_2.c, returning J_2.a. The second invoke argument only has to be a
 * non-null Integer. The flags sent on are the stored changed with its lowest bit set and
 * changedDefault as stored.
 */
package app.ui.button;

import D3.z0_2;

import F2.F0_2;

import Ye.J_2;

import action.ClickAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.N1_2;

import kotlin.jvm.functions.Function2;

import s4.A_2;

public final class IconButtonLambda  implements Function2 {
    public final H1_2 colors;
    public final ButtonSize size;
    public final z0_2 shape;
    public final F0_2 border;
    public final A_2 elevation;
    /**
     * Typed s3.d_2; it is passed tenth to N1_2.c, right after elevation and before the composer.
     */
    public final s3.d_2 interactionSource;
    public final String contentDescription;
    public final Modifier modifier;
    public final ClickAction onClick;
    public final boolean enabled;
    public final int changed;
    public final int changedDefault;

    public IconButtonLambda(final ClickAction onClick,
                            final Modifier modifier,
    						final H1_2 colors,
                            final ButtonSize size,
                            final z0_2 shape,
                            final F0_2 border,
                            final boolean enabled,
                            final String contentDescription,
                            final A_2 elevation,
                            final s3.d_2 interactionSource,
    						final int changed,
                            final int changedDefault) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.size = size;
        this.shape = shape;
        this.border = border;
        this.enabled = enabled;
        this.contentDescription = contentDescription;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The Integer cast on the next line throws ClassCastException for other types and
        // NullPointerException for null; the value is then discarded.
        final Composer composer2 = (Composer) composer;
        ((Integer)changed).getClass();
        // changed | 0x1 sets the lowest bit before k3.A_2.C sees it, so a stored 0 becomes 1 and 6
        // becomes 7.
        N1_2.c(
			this.onClick,
			this.modifier,
			this.colors,
			this.size,
			this.shape,
			this.border,
			this.enabled,
			this.contentDescription,
			this.elevation,
			this.interactionSource,
			composer2,
			k3.A_2.C(this.changed | 0x1),
			this.changedDefault);
        return J_2.a;
    }
}
