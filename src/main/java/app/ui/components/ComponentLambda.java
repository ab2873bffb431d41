/*
 * Stores the arguments of one UiComponents.TimerAction3 call and replays that call when invoked
 * with a composer, so it can be run again later with the same values.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import base.Unit;

import controls.UiComponents;

import kotlin.jvm.functions.Function2;

import runtime.ComposerUpdater;

public final class ComponentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final int value;
    public final int changed;
    public final int defaults;

    public ComponentLambda(int value, int changed, int defaults, Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ((Integer) integer).intValue();
        // The flags come from the stored changed value with its lowest bit set, not from the
        // invocation argument; for example changed 4 becomes 5 before updateChangedFlags.
        int flags = ComposerUpdater.updateChangedFlags(changed | 1);
        UiComponents.TimerAction3(value, flags, defaults, comp, modifier, enabled);
        return Unit.INSTANCE;
    }
}
