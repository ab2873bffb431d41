/*
 * Binds a text and a modifier to one of nine composable calls, so a composer can invoke it later
 * as a Function2. invoke unboxes and discards the caller's integer, ORs bit 0 into the stored
 * flags and passes them through updateChangedFlags. It then calls the target chosen by kind and
 * returns Unit.INSTANCE in every branch.
 */
package app.chat;

import core.Unit;

import render.TextRenderer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.ui.AbstractComposeDecoder;
import app.chat.ui2.LatexUtils;
import app.chat.ui2.MessageComposables;
import app.state.StateComposables;
import app.ui.compose.ComposeUtils;
import app.ui.content.ContentRendererKt;

import composeutil.ComposerUpdater;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda taking a text and a modifier; {@code kind} selects the target.
 */
public final class ScreenLambda implements Function2 {
    /**
     * Values 0 to 7 select a named target. Every other value, negative ones included, reaches the
     * default MessageComposables.TextBlock call.
     */
    public final int kind;
    public final String text;
    public final Modifier modifier;
    /**
     * Kept raw; each branch sets bit 0 before use, so a stored 2 is sent on as 3.
     */
    public final int flags;

    /**
     * Takes flags before kind, so the last argument is the selector.
     */
    public ScreenLambda(String str, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Cast before the switch, so a first argument that is not a Composer fails for every kind.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int changed = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ComposeUtils.TitleText(this.text, this.modifier, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int changed2 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                StateComposables.LabelText(this.text, this.modifier, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                int changed3 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                StateComposables.HintText(this.text, this.modifier, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                int changed4 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                TextRenderer.RenderedText(this.text, this.modifier, composer, changed4);
                return Unit.INSTANCE;
            case 4:
                int changed5 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                screens.ScreenComposables.Heading(this.text, this.modifier, composer, changed5);
                return Unit.INSTANCE;
            case 5:
                int changed6 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                AbstractComposeDecoder.avatarHeader(this.text, this.modifier, composer, changed6);
                return Unit.INSTANCE;
            case 6:
                int changed7 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                LatexUtils.LatexIcon(this.text, this.modifier, composer, changed7);
                return Unit.INSTANCE;
            case 7:
                int changed8 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ContentRendererKt.renderText(this.text, this.modifier, composer, changed8);
                return Unit.INSTANCE;
            default:
                int changed9 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                // Only this target takes an extra trailing argument, which is fixed at 0 here.
                MessageComposables.TextBlock(this.text, this.modifier, composer, changed9, 0);
                return Unit.INSTANCE;
        }
    }
}
