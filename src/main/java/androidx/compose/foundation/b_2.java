/*
 * Composed-modifier body that a_2.c uses when an indication needs an interaction source the caller
 * did not supply. It stores the click settings given at construction. On each invoke it takes the
 * remembered interaction source from the composer, or creates one, then chains d_2's indication
 * modifier and a ClickableElement that share that source.
 */
package androidx.compose.foundation;

import actions.ClickAction;

import interaction.InteractionSource;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import nodes.NodeCompanion;

import runtime.ComposerCompanion;
import runtime.ComposerImpl;

import kotlin.jvm.functions.Function3;

import remembering.RememberHelpers;


public final class b_2
implements Function3 {
    public final Indication x;
    public final boolean Y;
    public final String Z;
    public final NodeCompanion y0;
    public final ClickAction z0;

    public b_2(Indication indication, boolean enabled, String onClickLabel, NodeCompanion role, ClickAction onClick) {
        this.x = indication;
        this.Y = enabled;
        this.Z = onClickLabel;
        this.y0 = role;
        this.z0 = onClick;
    }

    @Override
    public final Object invoke(Object modifier, Object composer, Object i) {
        Modifier receiver = (Modifier) modifier;
        Composer composerArg = (Composer) composer;
        ((Number) i).intValue();
        ComposerImpl $composer = (ComposerImpl) composerArg;
        // The group started here must be closed by the endGroup call below before returning, or
        // the composer's group nesting is left unbalanced.
        $composer.startGroup(-1525724089);
        Object remembered = $composer.rememberedValue();
        // Create and remember an interaction source on first composition
        InteractionSource interactionSource = (InteractionSource) (remembered == ComposerCompanion.Empty
                ? RememberHelpers.createRemembered($composer)
                : remembered);
        // The same interactionSource instance goes to both modifiers, so the indication and the
        // click element observe one source.
        Modifier indicated = d_2.a(Modifier.Companion, interactionSource, this.x);
        Modifier result = indicated.then(new ClickableElement(interactionSource, null, false, this.Y, this.Z, this.y0, this.z0));
        $composer.endGroup(false);
        return result;
    }
}
