/*
 * Binds the arguments of either a choice-item call or an item-list call into a Function2 for later
 * invocation with a composer and an integer. Each constructor fixes kind and maps its parameters
 * onto the shared fields. invoke casts those fields back to the right types before making the
 * call.
 */
package app.chat;

import actions.ClickAction;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat3.RichTextStyle;
import app.ui.compose.ComposeUtils;

import composeutil.ComposerUpdater;

import core.Unit;

import items.ItemListState;
import items.ItemMapper;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda whose target is selected by {@code kind}.
 */
public final class SectionLambda implements Function2 {
    public final int kind;
    public final int intArg;
    public final Object firstArg;
    public final boolean flag;
    /**
     * Holds a Function1 in the list form and a ClickAction in the choice form; invoke casts it
     * according to kind.
     */
    public final kotlin.Function callback;
    public final float floatArg;
    public final Object secondArg;
    public final Modifier modifier;
    /**
     * The role of this field depends on kind. In the list form it goes through updateChangedFlags.
     * In the choice form it is passed on as the last argument, unchanged.
     */
    public final int flags;

    /**
     * Sets kind 1. The first int becomes intArg and the last becomes flags.
     */
    public SectionLambda(int i, List list, boolean z, Function1 function1, float f, ItemListState itemListState, Modifier modifier, int i2) {
        this.kind = 1;
        this.intArg = i;
        this.firstArg = list;
        this.flag = z;
        this.callback = function1;
        this.floatArg = f;
        this.secondArg = itemListState;
        this.modifier = modifier;
        this.flags = i2;
    }

    /**
     * Sets kind 0. The second-to-last int becomes intArg and feeds updateChangedFlags, while the
     * last becomes flags and is passed on unchanged.
     */
    public SectionLambda(RichTextStyle richTextStyle, boolean z, Modifier modifier, float f, ClickAction clickAction, Function2 function2, int i, int i2) {
        this.kind = 0;
        this.firstArg = richTextStyle;
        this.flag = z;
        this.modifier = modifier;
        this.floatArg = f;
        this.callback = clickAction;
        this.secondArg = function2;
        this.intArg = i;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on intArg here, not on flags: an intArg of 8 is sent on as 9 before
                // updateChangedFlags.
                int changed = ComposerUpdater.updateChangedFlags(this.intArg | 1);
                Function2 function2 = (Function2) this.secondArg;
                int i = this.flags;
                ComposeUtils.ChoiceItem((RichTextStyle) this.firstArg, this.flag, this.modifier, this.floatArg, (ClickAction) this.callback, function2, composer, changed, i);
                return Unit.INSTANCE;
            // Any kind other than 0 reaches here; only the list constructor sets 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this form flags carries the change bits, and intArg is instead the first
                // argument to ItemList.
                int changed2 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ItemListState state = (ItemListState) this.secondArg;
                Modifier modifier = this.modifier;
                ItemMapper.ItemList(this.intArg, (List) this.firstArg, this.flag, (Function1) this.callback, this.floatArg, state, modifier, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
