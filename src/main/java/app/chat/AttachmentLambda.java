/*
 * Packs the arguments of one of two composable calls into a Function2, so a composer can invoke it
 * later with itself and a change-flags integer. Each constructor stores its arguments in the
 * shared generic fields and fixes kind. invoke switches on kind, casts the fields back to the
 * types that target needs, and makes the call.
 */
package app.chat;

import core.Unit;

import spacing.SpacingSpec;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat3.ChoiceListState;
import app.ui.compose.ComposeUtils;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.block.PdfAttachmentBlockKt;

import composeutil.ComposerUpdater;

import kotlin.jvm.functions.Function2;

import units.Density;

/**
 * Composable lambda whose target is selected by {@code kind}.
 */
public final class AttachmentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the choice-list form and 1 for the attachment form.
     * invoke treats any value other than 0 like 1.
     */
    public final int kind;
    public final float floatArg;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final int intArg;

    public AttachmentLambda(float f, ChoiceListState choiceListState, Modifier modifier, SpacingSpec spacingSpec, Function2 function2, int i) {
        this.kind = 0;
        this.floatArg = f;
        this.firstArg = choiceListState;
        this.secondArg = modifier;
        this.thirdArg = spacingSpec;
        this.fourthArg = function2;
        this.intArg = i;
    }

    public AttachmentLambda(Context context, String str, BlockAttachment blockAttachment, Density density, float f, int i) {
        this.kind = 1;
        this.firstArg = context;
        this.secondArg = str;
        this.thirdArg = blockAttachment;
        this.fourthArg = density;
        this.floatArg = f;
        this.intArg = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored intArg gets bit 0 ORed in before it goes through updateChangedFlags,
                // so a stored 6 is sent on as 7.
                int changed = ComposerUpdater.updateChangedFlags(this.intArg | 1);
                SpacingSpec spacingSpec = (SpacingSpec) this.thirdArg;
                Function2 function2 = (Function2) this.fourthArg;
                ComposeUtils.ChoiceList(this.floatArg, (ChoiceListState) this.firstArg, (Modifier) this.secondArg, spacingSpec, function2, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Unlike case 0, the caller's integer is forwarded to the target unchanged. The
                // stored intArg is also passed as is, without setting bit 0.
                int intValue = ((Integer) obj2).intValue();
                return PdfAttachmentBlockKt.e((Context) this.firstArg, (String) this.secondArg, (BlockAttachment) this.thirdArg, (Density) this.fourthArg, this.floatArg, this.intArg, composer2, intValue);
        }
    }
}
