/*
 * Packs six different composable calls into one Function2 type. Each constructor records a call's
 * arguments in the same seven Object slots plus changed, and sets disp from 0 to 5 to mark which
 * call they belong to. invoke switches on disp and hands off to a private method that casts the
 * slots back to the types its constructor stored, then makes the call with the composer. A slot's
 * name does not tell what it holds; only the constructor that set disp does, so any change to a
 * constructor's slot use must be matched in its invoke method.
 */
package app.ui.components;

import app.alignment.AlignmentCompanion;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat.ui.AbstractComposeDecoder;
import upsell.UpsellContent;
import imagefeed.ImageFeedState;
import app.chat3.RichTextStyle;
import app.size.AppUtils;
import app.ui.compose2.Transitions;

import actions.ClickAction;

import appstate.ChatState;

import base.Unit;

import buttons.ButtonItem;

import com.google.android.gms.internal.measurement.E1_2;

import composable.ComposableLambda;

import androidx.compose.foundation.lazy.LazyListState;

import graphics.ColorValue;

import input.ClickHandler;

import items.ItemLabel;
import items.ItemOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import labels.LabelOptions;

import units.Dimens;

import navigation.NavigationState;

import runtime.ComposerUpdater;

import app.schedule.ScheduleState;

import styledtext.StyledTexts;

import androidx.compose.foundation.layout.PaddingValues;

import titles.ItemTitle;

import upgrade.UpgradeState;

public final class ComposeDispatcher implements Function2 {
    /**
     * Set only by the constructors, to a value from 0 through 5; it selects the branch in invoke.
     */
    public final int disp;
    /**
     * Generic argument slots whose content and type depend on disp; for example modifier holds a
     * ComposableLambda when disp is 4.
     */
    public final Object owner;
    public final Object label;
    public final Object title;
    public final Object modifier;
    public final Object content;
    public final Object onDismiss;
    public final Object onClick;
    /**
     * Raw changed flags of the captured call; each invoke branch sets the lowest bit before
     * passing them through updateChangedFlags.
     */
    public final int changed;

    /**
     * disp 0: the card call, with the three strings in label, title and content and the two
     * actions in onDismiss and onClick.
     */
    public ComposeDispatcher(ButtonItem owner0, String label0, String title0, String content0,
                             ClickAction onDismiss0, ClickAction onClick0, Modifier modifier0, int changed0) {
        this.disp = 0;
        this.owner = owner0;
        this.label = label0;
        this.title = title0;
        this.content = content0;
        this.onDismiss = onDismiss0;
        this.onClick = onClick0;
        this.modifier = modifier0;
        this.changed = changed0;
    }

    /**
     * disp 1: the ItemOwner overload, where content holds an AlignmentCompanion and onClick a
     * Function1.
     */
    public ComposeDispatcher(ItemOwner owner0, Modifier modifier0, ItemLabel label0,
                             ItemTitle title0, AlignmentCompanion content0,
                             ClickHandler onDismiss0, Function1 onClick0, int changed0) {
        this.disp = 1;
        this.owner = owner0;
        this.modifier = modifier0;
        this.label = label0;
        this.title = title0;
        this.content = content0;
        this.onDismiss = onDismiss0;
        this.onClick = onClick0;
        this.changed = changed0;
    }

    /**
     * disp 2: the feed call, where the PaddingValues sits in onDismiss and the Function2 in
     * onClick.
     */
    public ComposeDispatcher(theme.ScreenScope owner0, ImageFeedState label0, Function1 title0,
                             LazyListState content0, PaddingValues onDismiss0, Modifier modifier0,
                             Function2 onClick0, int changed0) {
        this.disp = 2;
        this.owner = owner0;
        this.label = label0;
        this.title = title0;
        this.content = content0;
        this.onDismiss = onDismiss0;
        this.modifier = modifier0;
        this.onClick = onClick0;
        this.changed = changed0;
    }

    /**
     * disp 3: the upgrade call, where the PaddingValues goes into onClick and the ClickAction into
     * onDismiss.
     */
    public ComposeDispatcher(ChatState owner0, UpgradeState label0, UpsellContent title0,
                             ScheduleState content0, PaddingValues onClick0, ClickAction onDismiss0,
                             Modifier modifier0, int changed0) {
        this.disp = 3;
        this.owner = owner0;
        this.label = label0;
        this.title = title0;
        this.content = content0;
        this.onClick = onClick0;
        this.onDismiss = onDismiss0;
        this.modifier = modifier0;
        this.changed = changed0;
    }

    /**
     * disp 4: the transition call, where the ComposableLambda is kept in the modifier slot.
     */
    public ComposeDispatcher(NavigationState owner0, Function1 content0, ClickAction onDismiss0,
                             ClickAction onClick0, String label0, String title0,
                             ComposableLambda modifier0, int changed0) {
        this.disp = 4;
        this.owner = owner0;
        this.content = content0;
        this.onDismiss = onDismiss0;
        this.onClick = onClick0;
        this.label = label0;
        this.title = title0;
        this.modifier = modifier0;
        this.changed = changed0;
    }

    /**
     * disp 5: the styled text call, where label and onDismiss hold boxed Integers that may be
     * null.
     */
    public ComposeDispatcher(Modifier modifier0, RichTextStyle owner0, Integer label0,
                             Dimens title0, ColorValue content0, Integer onDismiss0,
                             LabelOptions onClick0, int changed0) {
        this.disp = 5;
        this.modifier = modifier0;
        this.owner = owner0;
        this.label = label0;
        this.title = title0;
        this.content = content0;
        this.onDismiss = onDismiss0;
        this.onClick = onClick0;
        this.changed = changed0;
    }

    /**
     * Every value other than 0 to 4 falls through to the styled text call; since the constructors
     * only set 0 to 5, only disp 5 reaches default.
     */
    @Override
    public Object invoke(Object composer, Object integer) {
        switch (disp) {
            case 0:
                return invokeButton(composer, integer);
            case 1:
                return invokeComponent(composer, integer);
            case 2:
                return invokeChat(composer, integer);
            case 3:
                return invokeUpgrade(composer, integer);
            case 4:
                return invokeTransition(composer, integer);
            default:
                return invokeStyledText(composer, integer);
        }
    }

    private Object invokeButton(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ((Integer) integer).intValue();
        // Flags example: stored changed 6 becomes 7 before updateChangedFlags.
        CardComponents.showCard(
                (ButtonItem) owner,
                (String) label,
                (String) title,
                (String) content,
                (ClickAction) onDismiss,
                (ClickAction) onClick,
                (Modifier) modifier,
                comp,
                ComposerUpdater.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }

    private Object invokeComponent(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ((Integer) integer).intValue();
        // This call takes modifier second, so the slots are passed in a different order than
        // constructor 1 lists them.
        E1_2.j(
                (ItemOwner) owner,
                (Modifier) modifier,
                (ItemLabel) label,
                (ItemTitle) title,
                (AlignmentCompanion) content,
                (ClickHandler) onDismiss,
                (Function1) onClick,
                comp,
                ComposerUpdater.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }

    private Object invokeChat(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ((Integer) integer).intValue();
        // Argument order mirrors constructor 2, with onDismiss passed where the PaddingValues is
        // expected.
        AbstractComposeDecoder.feedContent(
                (theme.ScreenScope) owner,
                (ImageFeedState) label,
                (Function1) title,
                (LazyListState) content,
                (PaddingValues) onDismiss,
                (Modifier) modifier,
                (Function2) onClick,
                comp,
                ComposerUpdater.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }

    private Object invokeUpgrade(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ((Integer) integer).intValue();
        // onClick carries the PaddingValues, and onDismiss is passed as a Function0, so the
        // ClickAction given to constructor 3 must also be a Function0 at run time or this cast
        // throws.
        AppUtils.showUpgradeContent(
                (ChatState) owner,
                (UpgradeState) label,
                (UpsellContent) title,
                (ScheduleState) content,
                (PaddingValues) onClick,
                (kotlin.jvm.functions.Function0) onDismiss,
                (Modifier) modifier,
                comp,
                ComposerUpdater.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }

    private Object invokeTransition(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ((Integer) integer).intValue();
        // modifier is cast to ComposableLambda here, matching what constructor 4 stored in it.
        Transitions.showTransition(
                (NavigationState) owner,
                (Function1) content,
                (ClickAction) onDismiss,
                (ClickAction) onClick,
                (String) label,
                (String) title,
                (ComposableLambda) modifier,
                comp,
                ComposerUpdater.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }

    private Object invokeStyledText(Object composer, Object integer) {
        Composer comp = (Composer) composer;
        ((Integer) integer).intValue();
        // modifier goes first, matching the parameter order of constructor 5.
        StyledTexts.StyledText(
                (Modifier) modifier,
                (RichTextStyle) owner,
                (Integer) label,
                (Dimens) title,
                (ColorValue) content,
                (Integer) onDismiss,
                (LabelOptions) onClick,
                comp,
                ComposerUpdater.updateChangedFlags(changed | 1)
        );
        return Unit.INSTANCE;
    }
}
