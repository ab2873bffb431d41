/*
 * Captures the arguments of a j2_2.b call, including its changed and default flags, and replays
 * the call with a composer each time it is invoked.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import base.Unit;

import com.google.android.gms.internal.measurement.j2_2;

import kotlin.jvm.functions.Function2;

import labels.LabelState;

import runtime.ComposerUpdater;

import styles.LabelStyle;

public final class LabelLambda implements Function2 {
    public final String labelText;
    public final Modifier labelModifier;
    public final boolean labelEnabled;
    public final LabelState labelState;
    public final LabelStyle labelLocale;
    public final boolean labelSelected;
    /**
     * Changed flags of the captured call; invoke sets bit 0 before passing them through
     * ComposerUpdater.updateChangedFlags, so 2 becomes 3.
     */
    public final int labelChangedFlags;
    /**
     * Default flags, passed to the call unchanged.
     */
    public final int labelDefaultFlags;

    public LabelLambda(
            String labelText,
            Modifier labelModifier,
            boolean labelEnabled,
            LabelState labelState,
            LabelStyle labelLocale,
            boolean labelSelected,
            int labelChangedFlags,
            int labelDefaultFlags
    ) {
        this.labelText = labelText;
        this.labelModifier = labelModifier;
        this.labelEnabled = labelEnabled;
        this.labelState = labelState;
        this.labelLocale = labelLocale;
        this.labelSelected = labelSelected;
        this.labelChangedFlags = labelChangedFlags;
        this.labelDefaultFlags = labelDefaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ((Integer) integer).intValue();
        // Arguments go out in constructor order, with the composer inserted between labelSelected
        // and the two flag values; labelLocale carries the LabelStyle.
        j2_2.b(
                labelText,
                labelModifier,
                labelEnabled,
                labelState,
                labelLocale,
                labelSelected,
                comp,
                ComposerUpdater.updateChangedFlags(labelChangedFlags | 1),
                labelDefaultFlags
        );
        return Unit.INSTANCE;
    }
}
