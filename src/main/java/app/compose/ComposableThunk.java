/*
 * Stores the arguments of one of five calls so the call can be replayed as a Function2 that
 * receives a Composer and a Number. Each of these calls takes six arguments, including a boolean
 * flag and a ClickAction. Each constructor fixes caseId from its parameter list. invoke() casts
 * the generic slots back, confirms the second argument is a Number, and forwards everything with
 * the composer and changedFlags | 1 passed through ComposerUpdater.updateChangedFlags.
 */
package app.compose;

import app.hex.HexWriter;

import app.lifecycle.GestureLayerState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.play_billing.r0_2;

import app.offset.OffsetValueBox;

import app.sheet.SheetItem;

import app.runtime.ComposerUpdater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.action.ClickAction;

import app.lambda.ComposableLambda;

import kotlin.Function;
import kotlin.Unit;

import app.ui.compose.ComposeUtils;

import app.screens.ScreenComposables;

public final class ComposableThunk implements Function2 {
    /**
     * The only slot typed as ClickAction; every case passes it through unchanged.
     */
    public final ClickAction action;
    // selects which composable invoke() forwards to
    public final int caseId;
    /**
     * Holds a Function3 in case 0, a Function1 in cases 1 and 4, a ComposableLambda in case 2 and
     * a ClickAction in case 3. The assignments compile, so all of these are kotlin.Function
     * subtypes.
     */
    public final Function fourthArg;
    /**
     * A String in cases 0 and 3, a GestureLayerState in case 1, a ClickAction in case 2 and a
     * SheetItem in case 4.
     */
    public final Object firstArg;
    public final boolean flag;
    public final Object secondArg;
    public final int changedFlags;
    public final Object thirdArg;

    /**
     * caseId 4 has no case label, so it runs the default branch. That branch passes fourthArg
     * (onDismiss) before thirdArg (the modifier), so SheetItemRow gets the Modifier last.
     */
    public ComposableThunk(SheetItem sheetItem, boolean z, ClickAction clickAction, Function1 function1, Modifier modifier, Function1 onDismiss, int i) {
        caseId = 4;

        this.firstArg = sheetItem;
        this.flag = z;
        this.action = clickAction;
        this.secondArg = function1;
        this.fourthArg = onDismiss;
        this.thirdArg = modifier;
        this.changedFlags = i;
    }

    /**
     * Case 0. The ClickAction stored here is passed to ScrollItemRow after the Function3.
     */
    public ComposableThunk(String str, boolean z, ScrollItem scrollItem, Modifier modifier, Function3 function3, ClickAction clickAction, int i) {
        this.caseId = 0;
        this.firstArg = str;
        this.flag = z;
        this.secondArg = scrollItem;
        this.thirdArg = modifier;
        this.action = clickAction;
        this.fourthArg = function3;
        this.changedFlags = i;
    }

    /**
     * Case 2. Three ClickActions fill action, firstArg and secondArg, with onClose in secondArg.
     */
    public ComposableThunk(boolean z, ClickAction clickAction, ClickAction clickAction2, ClickAction onClose, Modifier modifier, ComposableLambda composableLambda, int i) {
        caseId = 2;
        this.flag = z;
        this.action = clickAction;
        this.firstArg = clickAction2;
        this.secondArg = onClose;
        this.thirdArg = modifier;
        this.fourthArg = composableLambda;
        this.changedFlags = i;
    }

    /**
     * Case 3. No Modifier is stored; thirdArg holds a second Function1 and fourthArg a second
     * ClickAction.
     */
    public ComposableThunk(String str, Function1 function1, boolean z, Function1 function12, ClickAction clickAction, ClickAction clickAction2, int i) {
        this.caseId = 3;
        this.firstArg = str;
        this.secondArg = function1;
        this.flag = z;
        this.thirdArg = function12;
        this.action = clickAction;
        this.fourthArg = clickAction2;
        this.changedFlags = i;
    }

    /**
     * Case 1 stores the gesture state, the offset box, a Function2, the action and a Function1.
     */
    public ComposableThunk(GestureLayerState gestureLayerState, boolean z, OffsetValueBox offsetValueBox, Function2 function2, ClickAction clickAction, Function1 function1, int i) {
        this.caseId = 1;
        this.firstArg = gestureLayerState;
        this.flag = z;
        this.secondArg = offsetValueBox;
        this.thirdArg = function2;
        this.action = clickAction;
        this.fourthArg = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The default branch serves caseId 4 and any other value no constructor sets.
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ClickAction clickAction = this.action;
                ScrollState.ScrollItemRow((String) this.firstArg, this.flag, (ScrollItem) this.secondArg, (Modifier) this.thirdArg, (Function3) this.fourthArg, clickAction, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // The GestureLayerState, offset box and Function2 are cast back from the first,
                // second and third slots.
                ComposeUtils.CameraGestureLayer((GestureLayerState) this.firstArg, this.flag, (OffsetValueBox) this.secondArg, (Function2) this.thirdArg, this.action, (Function1) this.fourthArg, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags3 = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                HexWriter.writeHexRow(this.flag, this.action, (ClickAction) this.firstArg, (ClickAction) this.secondArg, (Modifier) this.thirdArg, (ComposableLambda) this.fourthArg, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags4 = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ClickAction clickAction2 = this.action;
                r0_2.m((String) this.firstArg, (Function1) this.secondArg, this.flag, (Function1) this.thirdArg, clickAction2, (ClickAction) this.fourthArg, composer4, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).getClass();
                int updateChangedFlags5 = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // The argument order differs from slot order: fourthArg comes before thirdArg.
                ScreenComposables.SheetItemRow((SheetItem) this.firstArg, this.flag, this.action, (Function1) this.secondArg, (Function1) this.fourthArg, (Modifier) this.thirdArg, composer5, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
