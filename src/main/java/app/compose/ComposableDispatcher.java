/*
 * Stores the arguments for one of thirty calls so the call can run later as a Function2 that
 * receives a Composer and a Number. A constructor records a case number, three untyped argument
 * slots and a flags word. invoke() switches on the case, casts each slot to the type that case's
 * target function expects, and makes the call with the composer and adjusted flags. What a slot
 * means depends wholly on the case, so a wrong object in a slot fails only at its cast when
 * invoke() runs, not when the dispatcher is built. Every branch returns Unit.INSTANCE.
 */
package app.compose;

import androidx.compose.foundation.layout.PaddingValues;

import app.chat3.ChatMessage;

import conversation.ConversationComponent;

import app.screen.ScreenState;

import app.feed.ConversationHeaderState;
import app.feed.ImageFeedRepository;

import app.settings.DialogNavState;
import app.settings.RepositoryProviderFactory;
import app.settings.SwitchState;

import kotlin.Unit;

import app.photo.PhotoAssetState;

import app.math.MathUtils;

import app.voice.NudgeButtonData;
import app.voice.VoiceComposables;
import app.voice.VoiceModeViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.play_billing.r0_2;

import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.TooltipState;

import app.schedule.ScheduleState;

import androidx.compose.material3.SnackbarHostState;

import java.util.Set;

import app.runtime.ComposerUpdater;
import androidx.compose.material3.ColorScheme;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.util.AppUtils;

import app.chat3.FollowUp;

import app.lambda.ComposableLambda;

import app.actionsheet.ActionSheetComposables;
import app.actionsheet.DefaultComposables;

import app.action.ClickAction;

import app.compose.support.ComposeSupport;

import grok.tasks.ScheduleViewState;

import app.ui.compose.ComposeUtils;

import app.camera.CameraConfig;

import app.cameracallback.CallbackSet;

import app.screens.ScreenComposables;

import app.profile.ProfileCallbacks;

import app.chat.ui.AbstractComposeDecoder;

import app.cta.CtaBarComposables;

import app.ctacallback.CtaBarCallbacks;

import app.ui.util.FocusComposeUtils;

import kotlinx.coroutines.flow.Flow;

import app.icons.IconSpec;

import app.conversation.ConversationComposables;

import app.modifier.ModifierHelpers;

import history.HistoryComponent;

import app.lifecycle.LifecycleBinder;

import app.viewmodel.ViewModelStoreListener;

import app.scope.ComposeScope;

import app.sheetstate.ActionSheetState;

import app.sheetdata.ActionSheetData;

import app.conversationstate.ConversationState;

import app.chatoptions.ChatOptionsRenderer;

import app.ui.support.ChatOptions;

import app.chatmessage.ChatMessageRenderer;

import tasklist.TaskListData;

import app.alignment.AlignmentCompanion;

import app.horizontal.HorizontalItemState;

public final class ComposableDispatcher implements Function2 {
    // selects which composable invoke() forwards to
    public final int caseId;
    /**
     * Second argument slot. Despite its name it holds a Modifier only in some cases: case 8 puts a
     * SnackbarHostState here, 14 a ComposeScope, 15 an ActionSheetData, 18 and 19 a Function1, 22
     * and 24 a ChatMessage, and 28 an AlignmentCompanion.
     */
    public final Object modifier;
    /**
     * First argument slot, cast in each case to the state the called function takes first. In
     * cases 22 and 24 it is instead the object whose render() is called.
     */
    public final Object target;
    /**
     * Third slot, usually a callback, a content lambda or extra state. Its type varies by case,
     * for example a String in case 9 and PaddingValues in cases 26 and 27.
     */
    public final Object scope;
    /**
     * Flags word captured at construction. invoke() never passes it on as is; it sets bit 0 first.
     */
    public final int changedFlags;

    /**
     * General constructor taking the slots in target, modifier, scope order. The caller picks
     * caseId and must fill the slots with objects that match that case's casts.
     */
    public ComposableDispatcher(Object target, Object modifier, Object scope, int i, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.modifier = modifier;
        this.scope = scope;
        this.changedFlags = i;
    }

    /**
     * Sets the same fields as the constructor above, but takes scope before modifier and types
     * modifier as Modifier, so this overload can only supply a Modifier or null for that slot.
     */
    public ComposableDispatcher(Object target, Object scope, Modifier modifier, int i, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.scope = scope;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    /**
     * Fixes caseId 12, which passes the Modifier first, then the TextFieldState and the content
     * lambda, to TextFieldContainer.
     */
    public ComposableDispatcher(Modifier modifier, TextFieldState textFieldState, ComposableLambda content, int i) {
        this.caseId = 12;
        this.modifier = modifier;
        this.target = textFieldState;
        this.scope = content;
        this.changedFlags = i;
    }

    /**
     * Fixes caseId 20 for MathUtils.SizedContent, with the ColorScheme kept in the target slot.
     */
    public ComposableDispatcher(Modifier modifier, ColorScheme colorScheme, ComposableLambda content, int i) {
        this.caseId = 20;
        // the loaded value is not used
        ComposableLambda defaultComposables = DefaultComposables.defaultContent;
        this.modifier = modifier;
        this.target = colorScheme;
        this.scope = content;
        this.changedFlags = i;
    }

    /**
     * The first argument must be a Composer. The second is read only to force its cast, so a
     * non-Number throws ClassCastException and null throws NullPointerException before any call.
     * Each branch then computes changedFlags | 1 (for example 6 becomes 7, and 7 stays 7) and
     * passes it through ComposerUpdater.updateChangedFlags. Most branches send the composer and
     * the result as the last two arguments; cases 4 and 7 put the flags first.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // One shared return value; every branch returns this same singleton.
        Unit unit = Unit.INSTANCE;
        // Declared once outside the switch so each branch can assign it without declaring its own
        // local.
        int updateChangedFlags;
        // Any caseId outside 0 to 28, negatives included, falls through to the default branch.
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).getClass();
                // With bit 0 forced on, a changedFlags of 0 still reaches updateChangedFlags as 1.
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // Case 0 takes target, modifier, scope in slot order. Most later branches pass
                // scope before modifier.
                ScrollState.ScrollContent((ScrollItem) this.target, (Modifier) this.modifier, (ComposableLambda) this.scope, composer, updateChangedFlags);
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // Typical ordering: the state from target, the callback from scope, then the
                // Modifier.
                ComposeSupport.TaskCard((ScheduleViewState) this.target, (ClickAction) this.scope, (Modifier) this.modifier, composer2, updateChangedFlags);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ComposeUtils.CameraPreview((CameraConfig) this.target, (CallbackSet) this.scope, (Modifier) this.modifier, composer3, updateChangedFlags);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ScreenComposables.ProfileSection((ScreenState) this.target, (ProfileCallbacks) this.scope, (Modifier) this.modifier, composer4, updateChangedFlags);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // Flags and composer lead here, followed by the modifier, the Set from target and
                // the Function1 from scope.
                AbstractComposeDecoder.suggestionsColumn(updateChangedFlags, composer5, (Modifier) this.modifier, (Set) this.target, (Function1) this.scope);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // Here scope must be a Function0, a no-argument callback, rather than a
                // ClickAction.
                AbstractComposeDecoder.suggestionRow((FollowUp) this.target, (kotlin.jvm.functions.Function0) this.scope, (Modifier) this.modifier, composer6, updateChangedFlags);
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                CtaBarComposables.showCtaBar((ScreenState) this.target, (CtaBarCallbacks) this.scope, (Modifier) this.modifier, composer7, updateChangedFlags);
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // Flags lead again. The order is flags, the ConversationComponent from scope,
                // composer, modifier, then the ScheduleState from target.
                FocusComposeUtils.showConversationTopBar(updateChangedFlags, (ConversationComponent) this.scope, composer8, (Modifier) this.modifier, (ScheduleState) this.target);
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // No Modifier is passed: target is the Flow, the modifier slot carries the
                // SnackbarHostState and scope a Function2.
                ComposeUtils.SnackbarFlowHost((Flow) this.target, (SnackbarHostState) this.modifier, (Function2) this.scope, composer9, updateChangedFlags);
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // scope holds the label String. This ComposeUtils is the one in app.livedata, not
                // the imported app.ui.compose class used in cases 2 and 8.
                app.livedata.ComposeUtils.LabeledIconText((IconSpec) this.target, (String) this.scope, (Modifier) this.modifier, composer10, updateChangedFlags);
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // Header and footer (next case) both take a ScreenState target but differ in
                // scope: ConversationHeaderState here, ImageFeedRepository there.
                ConversationComposables.ConversationHeader((ScreenState) this.target, (ConversationHeaderState) this.scope, (Modifier) this.modifier, composer11, updateChangedFlags);
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ConversationComposables.ConversationFooter((ScreenState) this.target, (ImageFeedRepository) this.scope, (Modifier) this.modifier, composer12, updateChangedFlags);
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // Reached through the TextFieldState constructor, which fixes this case number.
                ModifierHelpers.TextFieldContainer((Modifier) this.modifier, (TextFieldState) this.target, (ComposableLambda) this.scope, composer13, updateChangedFlags);
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                AbstractComposeDecoder.taskList((TaskListData) this.target, (Function1) this.scope, (Modifier) this.modifier, composer14, updateChangedFlags);
                return unit;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // The modifier slot holds a ComposeScope here, not a Modifier.
                LifecycleBinder.bindLifecycle((ViewModelStoreListener) this.target, (ComposeScope) this.modifier, (ComposableLambda) this.scope, composer15, updateChangedFlags);
                return unit;
            // This case confirms the Number with intValue() instead of getClass(), as cases 18,
            // 19, 22 and 24 do. Either way the value itself is discarded.
            case 15:
                Composer composer16 = (Composer) obj;
                ((Number) obj2).intValue();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // None of the three slots is a Modifier: target, modifier and scope hold the sheet
                // state, the sheet data and the ClickAction.
                ActionSheetComposables.ActionSheet((ActionSheetState) this.target, (ActionSheetData) this.modifier, (ClickAction) this.scope, composer16, updateChangedFlags);
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // SwitchRow and RepositoryProviderSection (next case) both take their state, a
                // Function1 from scope, then the Modifier.
                ScreenComposables.SwitchRow((SwitchState) this.target, (Function1) this.scope, (Modifier) this.modifier, composer17, updateChangedFlags);
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ScreenComposables.RepositoryProviderSection((RepositoryProviderFactory) this.target, (Function1) this.scope, (Modifier) this.modifier, composer18, updateChangedFlags);
                return unit;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Number) obj2).intValue();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // This case and DialogNavSection below take the Function1 from the modifier slot
                // and a ClickAction from scope, with no Modifier argument.
                ScreenComposables.RepositoryProviderRow((RepositoryProviderFactory) this.target, (Function1) this.modifier, (ClickAction) this.scope, composer19, updateChangedFlags);
                return unit;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ScreenComposables.DialogNavSection((DialogNavState) this.target, (Function1) this.modifier, (ClickAction) this.scope, composer20, updateChangedFlags);
                return unit;
            // Built by the ColorScheme constructor, which reads the same static before storing its
            // slots.
            case 20:
                Composer composer21 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // the loaded value is not used
                ComposableLambda defaultComposables = DefaultComposables.defaultContent;
                // The Modifier comes first in this call, followed by the ColorScheme and the
                // content lambda.
                MathUtils.SizedContent((Modifier) this.modifier, (ColorScheme) this.target, (ComposableLambda) this.scope, composer21, updateChangedFlags);
                return unit;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ConversationComposables.ConversationFrame((ScreenState) this.target, (ConversationState) this.scope, (Modifier) this.modifier, composer22, updateChangedFlags);
                return unit;
            // target is a ChatOptionsRenderer whose render() receives the ChatMessage from the
            // modifier slot and the ChatOptions from scope, along with composer and flags.
            case 22:
                Composer composer23 = (Composer) obj;
                ((Number) obj2).intValue();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ((ChatOptionsRenderer) this.target).render((ChatMessage) this.modifier, (ChatOptions) this.scope, composer23, updateChangedFlags);
                return unit;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // Forwards the ScreenState and PhotoAssetState to r0_2.e in target, scope,
                // modifier order.
                r0_2.e((ScreenState) this.target, (PhotoAssetState) this.scope, (Modifier) this.modifier, composer24, updateChangedFlags);
                return unit;
            // Mirrors case 22 but casts target to ChatMessageRenderer, so the object stored must
            // be of that type for this case number.
            case 24:
                Composer composer25 = (Composer) obj;
                ((Number) obj2).intValue();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                ((ChatMessageRenderer) this.target).render((ChatMessage) this.modifier, (ChatOptions) this.scope, composer25, updateChangedFlags);
                return unit;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // scope carries the ClickAction for the nudge button.
                VoiceComposables.renderNudgeButton((NudgeButtonData) this.target, (ClickAction) this.scope, (Modifier) this.modifier, composer26, updateChangedFlags);
                return unit;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // PaddingValues from scope is passed after the Modifier here; case 27 passes it
                // before.
                VoiceComposables.renderComponent((VoiceModeViewModel) this.target, (Modifier) this.modifier, (PaddingValues) this.scope, composer27, updateChangedFlags);
                return unit;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // PaddingValues precedes the Modifier in this call.
                AbstractComposeDecoder.historySearchResults((HistoryComponent) this.target, (PaddingValues) this.scope, (Modifier) this.modifier, composer28, updateChangedFlags);
                return unit;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                // The modifier slot holds an AlignmentCompanion, and scope the tooltip content
                // lambda.
                AppUtils.TooltipBox((TooltipState) this.target, (AlignmentCompanion) this.modifier, (ComposableLambda) this.scope, composer29, updateChangedFlags);
                return unit;
            // Also reached by caseId 29 or any other unmatched value. The slots must then hold a
            // ScreenState and a HorizontalItemState, or the casts throw.
            default:
                Composer composer30 = (Composer) obj;
                ((Number) obj2).getClass();
                updateChangedFlags = ComposerUpdater.updateChangedFlags(this.changedFlags | 1);
                AppUtils.HorizontalItemRow((ScreenState) this.target, (HorizontalItemState) this.scope, (Modifier) this.modifier, composer30, updateChangedFlags);
                return unit;
        }
    }
}
