/*
 * Holds fourteen values captured at construction and replays them unchanged into a single N1_2.d
 * call each time this Function2 is invoked with a Composer. Only the composer comes from the call
 * site. The second argument is checked to be an Integer and is otherwise ignored, and the three
 * int flags sent on come from the stored fields. Every invocation returns J_2.a.
 */
package app.ui.button;

import D3.D_2;
import D3.z0_2;

import Ye.J_2;

import action.ClickAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.H1_2;
import com.google.android.gms.internal.measurement.N1_2;

import kotlin.jvm.functions.Function2;

import s4.A_2;

import style.ButtonStyle;

public final class ButtonContentLambda implements Function2 {
    public final String contentDescription;
    public final Modifier modifier;
    public final H1_2 colors;
    public final ButtonSize size;
    public final z0_2 shape;
    public final ButtonStyle border;
    public final A_2 elevation;
    public final D_2 contentPadding;
    public final ClickAction onClick;
    public final String label;
    /**
     * Stored flag word. invoke sets its lowest bit before passing it to k3.A_2.C, so a stored 4
     * becomes 5, while changedDefault goes through unchanged and defaultFlags is passed raw.
     */
    public final int changed;
    public final int changedDefault;
    public final int defaultFlags;
    public final boolean enabled;
    public ButtonContentLambda(Modifier modifier, String label, 
    							H1_2 colors, 
    							ButtonSize size, 
    							z0_2 shape, 
    							ButtonStyle buttonStyle, 
    							String contentDescription, 
    							A_2 elevation, 
    							boolean enabled,
                                D_2 contentPadding,
    							ClickAction onClick, 
    							int changed, 
    							int changedDefault, 
    							int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.colors = colors;
        this.size = size;
        this.shape = shape;
        this.border = buttonStyle;
        this.contentDescription = contentDescription;
        this.elevation = elevation;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.onClick = onClick;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.defaultFlags = defaultFlags;
    }


    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object  composer, Object  changed) {
        // The cast to Composer throws ClassCastException for any other first argument. The cast on
        // the next line throws ClassCastException for a non-Integer and NullPointerException for
        // null, yet its value is never read.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // Arguments follow the constructor's parameter order rather than the field declaration
        // order, with composer2 inserted after onClick and the three flag values last.
        N1_2.d(this.modifier, this.label, this.colors, this.size, this.shape, this.border, this.contentDescription, this.elevation, this.enabled, this.contentPadding, this.onClick, composer2, k3.A_2.C(this.changed | 1), k3.A_2.C(this.changedDefault), this.defaultFlags);
        return J_2.a;
    }
}
