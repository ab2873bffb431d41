/*
 * Composes a button from captured pieces. It reads a color from the content lambda, applies it
 * with a rectangle shape to the modifier, adds up to two borders depending on enabled and checked,
 * reads start and end colors from two more lambdas, and passes everything to
 * ButtonContent.showButton with style wrapped as the content slot. When the low two bits of the
 * flag equal 2 and the composer is skipping, all of this is skipped instead.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.widgets.ContentSlotLambda;

import base.Unit;

import composable.ComposableLambda;
import composable.ComposableLambdaFactory;

import design.ButtonContent;

import graphics.ColorUtils;
import graphics.ColorValue;
import graphics.RectShape;

import kotlin.jvm.functions.Function2;

import runtime.ComposerImpl;

import styling.Borders;
import styling.ButtonColors;
import styling.ButtonShape;
import styling.RichTextCompanion;
import styling.ThemeProvider;

public final class ScaffoldLambda implements Function2 {
    public final Modifier modifier;
    /**
     * content, startContent and endContent are called as composables and must return a ColorValue,
     * whose value field is the packed color used.
     */
    public final Function2 content;
    public final boolean enabled;
    public final boolean checked;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final Function2 footer;
    public final Function2 header;
    public final int changed;
    public final Function2 startContent;
    public final Function2 endContent;
    public final ButtonShape shape;
    public final ComposableLambda style;

    public ScaffoldLambda(
            Modifier modifier0, Function2 content0, boolean enabled0, boolean checked0,
            Function2 leadingIcon0, Function2 trailingIcon0,
            Function2 footer0, Function2 header0, int changed0,
            Function2 startContent0, Function2 endContent0,
            ButtonShape shape0, ComposableLambda style0) {
        this.modifier = modifier0;
        this.content = content0;
        this.enabled = enabled0;
        this.checked = checked0;
        this.leadingIcon = leadingIcon0;
        this.trailingIcon = trailingIcon0;
        this.footer = footer0;
        this.header = header0;
        this.changed = changed0;
        this.startContent = startContent0;
        this.endContent = endContent0;
        this.shape = shape0;
        this.style = style0;
    }

    @Override
    public Object invoke(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ComposerImpl skipImpl;

        if ((((Number) integer).intValue() & 3) == 2 && (skipImpl = (ComposerImpl) comp).getSkipping()) {
            skipImpl.skipToGroupEnd();
        } else {
            long fgColor = ((ColorValue) content.invoke(comp, 0)).value;
            RectShape rectShape = ColorUtils.rectangleShape;

            Modifier mod = androidx.compose.foundation.a_2.b(modifier, fgColor, rectShape);

            ComposerImpl impl = (ComposerImpl) comp;
            // Two nested replace groups: the inner one closes right after the enabled check and
            // the outer one after the checked check, so the two end calls must stay in this order
            // to match the starts.
            impl.startReplaceGroup(152128415);
            impl.startReplaceGroup(166523483);
            // Each flag adds its own border, enabled first; with both true the modifier gets the
            // theme border and then the borderColor border, and with neither it is left as it is.
            if (enabled) {
                RichTextCompanion cc = ButtonShape.Companion;
                ButtonColors.Companion.getClass();
                mod = Borders.applyBorder(mod, ThemeProvider.current(impl).border);
            }
            impl.end(false);
            if (checked) {
                RichTextCompanion cc2 = ButtonShape.Companion;
                mod = Borders.applyBorder(mod, Borders.borderColor(impl));
            }
            impl.end(false);

            long start = ((ColorValue) startContent.invoke(comp, 0)).value;
            long end = ((ColorValue) endContent.invoke(comp, 0)).value;
            // The captured style lambda is wrapped in a ContentSlotLambda and turned into a
            // composable lambda for the content slot.
            ComposableLambda content2 = ComposableLambdaFactory.create(
                    -1784418809,
                    new ContentSlotLambda(style, 1),
                    comp
            );

            ButtonContent.showButton(
                    mod,
                    leadingIcon,
                    trailingIcon,
                    footer,
                    header,
                    changed,
                    start,
                    end,
                    shape,
                    content2,
                    comp,
                    805306368,
                    0
            );
        }

        return Unit.INSTANCE;
    }
}
