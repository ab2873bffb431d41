/*
 * Wraps one target object and a flags value as a Function2 that a composer invokes with itself and
 * an integer. invoke switches on kind to pick one of 28 calls and casts target to the type that
 * call expects. Any kind outside 0 to 26 falls to the ContentProvider branch. Most branches
 * discard the caller's integer, set bit 0 in the stored flags, pass them through
 * updateChangedFlags and return Unit.INSTANCE. Kinds 10 to 16 instead forward target, the raw
 * flags and the caller's integer to a helper and return its result.
 */
package app.chat;

import androidx.compose.foundation.layout.PaddingValues;

import kotlinx.coroutines.flow.Flow;
import app.di.GateAction;

import viewmodels.ViewModelOwner;

import runtime.ComposerImpl;

import core.Unit;

import androidx.compose.runtime.Composer;

import app.chat.ui.AbstractComposeDecoder;
import app.chat.ui2.MessageComposables;
import app.chat3.ChatContext;
import app.chat3.ImageFeedStateUpdate;
import app.common.AppUtils;
import app.grok.recentlydeleted.RecentlyDeletedData;
import androidx.compose.foundation.lazy.LazyListState;
import app.settings.SettingsViewModel;
import app.state.StateComposables;
import app.state.UpgradeComponent;
import app.ui.compose.ComposeUtils;
import app.ui.compose2.ComposeUiHelpers;
import app.ui.compose2.ImageFeedViews;
import app.ui.components.PanelComposables;
import app.voice.VoiceController;
import app.voice.VoiceComposables;

import androidx.compose.foundation.text.input.TextFieldState;

import panels.PanelState;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.components.ErrorState;
import io.intercom.android.sdk.m5.components.IntercomPrimaryButton;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreen;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponent;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;
import io.intercom.android.sdk.m5.home.data.HomeCards;
import io.intercom.android.sdk.m5.home.ui.components.ExternalLinkCardKt;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import items.ItemMapper;
import items.MarkdownReceiver;

import composeutil.ComposerUpdater;

import kotlin.jvm.functions.Function2;

import codepoints.CodePoints;

import contentproviders.ContentProvider;

/**
 * Composable lambda over a single target object; {@code kind} selects the composable.
 */
public final class ComponentLambda implements Function2 {
    public final int kind;
    /**
     * Must be of the type the chosen kind casts it to. A mismatch is not caught at construction;
     * it throws ClassCastException only when invoke runs.
     */
    public final Object target;
    /**
     * Stored as given. Branches that use updateChangedFlags OR in bit 0 first, so 4 becomes 5.
     * Kinds 10 to 16 forward it unchanged.
     */
    public final int flags;

    /**
     * The argument order is target, flags, kind, so the selector comes last. Swapping the two ints
     * would select a different branch.
     */
    public ComponentLambda(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // Cast once for all branches, so a non-Integer second argument fails with
        // ClassCastException before any branch runs.
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The unboxed value is discarded; the call only makes a null second argument fail
                // here with NullPointerException.
                num.intValue();
                // A stored flags of 0 becomes 1 before updateChangedFlags. Every branch that
                // returns Unit.INSTANCE repeats this same computation.
                int changed = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ComposeUtils.TextBlock((String) this.target, composer, changed);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int changed2 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                screens.ScreenComposables.FlowContent((Flow) this.target, composer, changed2);
                return Unit.INSTANCE;
            case 2:
                num.intValue();
                int changed3 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                StateComposables.UpgradeBanner((UpgradeComponent) this.target, composer, changed3);
                return Unit.INSTANCE;
            case 3:
                num.intValue();
                int changed4 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                fields.FieldComposables.FieldContent((TextFieldState) this.target, composer, changed4);
                return Unit.INSTANCE;
            case 4:
                num.intValue();
                int changed5 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ComposeUtils.DialogNavHost((ViewModelOwner) this.target, composer, changed5);
                return Unit.INSTANCE;
            case 5:
                num.intValue();
                int changed6 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                // Here target itself is cast to ComposerImpl. It is passed alongside the caller's
                // composer as a separate argument.
                CodePoints.render((ComposerImpl) this.target, composer, changed6);
                return Unit.INSTANCE;
            case 6:
                num.intValue();
                int changed7 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                PanelComposables.Panel((PanelState) this.target, composer, changed7);
                return Unit.INSTANCE;
            case 7:
                num.intValue();
                int changed8 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                VoiceComposables.renderNudge((VoiceController) this.target, composer, changed8);
                return Unit.INSTANCE;
            case 8:
                num.intValue();
                int changed9 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                app.recentlydeletedscreen.RecentlyDeletedSection.INSTANCE.EmptyStateMessage((RecentlyDeletedData) this.target, composer, changed9);
                return Unit.INSTANCE;
            case 9:
                // Uses getClass instead of intValue; this still fails on a null argument, and the
                // value itself stays unused.
                num.getClass();
                int changed10 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                screens.ScreenComposables.SettingsContent((SettingsViewModel) this.target, composer, changed10);
                return Unit.INSTANCE;
            case 10:
                // Returns whatever the helper returns rather than Unit.INSTANCE, and flags is
                // forwarded without setting bit 0. Kinds 11 to 16 follow the same pattern.
                return IntercomPrimaryButton.g((IntercomPrimaryButton) this.target, this.flags, composer, num.intValue());
            case 11:
                return HelpCenterLoadingScreen.e((HelpCenterLoadingScreen) this.target, this.flags, composer, num.intValue());
            case 12:
                return TeamPresenceComponent.e((TeamPresenceComponent) this.target, this.flags, composer, num.intValue());
            case 13:
                return TeamPresenceComponentKt.g((ArticleViewState.TeamPresenceState) this.target, this.flags, composer, num.intValue());
            case 14:
                return ExternalLinkCardKt.b((HomeCards.HomeExternalLinkData) this.target, this.flags, composer, num.intValue());
            case 15:
                return InboxScreenKt.d((ErrorState) this.target, this.flags, composer, num.intValue());
            case 16:
                return FileActionSheetKt.f((Answer.MediaAnswer.FileUploadStatus) this.target, this.flags, composer, num.intValue());
            case 17:
                num.intValue();
                int changed11 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ItemMapper.ReceiverContent((MarkdownReceiver) this.target, composer, changed11);
                return Unit.INSTANCE;
            case 18:
                num.intValue();
                int changed12 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                modelviews.ModelComposables.EntryContent((models.Entry) this.target, composer, changed12);
                return Unit.INSTANCE;
            case 19:
                num.intValue();
                int changed13 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                modelviews.ModelComposables.DetailContent((models.Detail) this.target, composer, changed13);
                return Unit.INSTANCE;
            case 20:
                num.intValue();
                int changed14 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                AbstractComposeDecoder.centeredNotice((PaddingValues) this.target, composer, changed14);
                return Unit.INSTANCE;
            case 21:
                // As in kind 9, the caller's integer is only checked for null through getClass.
                num.getClass();
                int changed15 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                app.size.SizeEffects.observeEffects((GateAction) this.target, composer, changed15);
                return Unit.INSTANCE;
            case 22:
                num.intValue();
                int changed16 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                AbstractComposeDecoder.connectionIndicator((imagestate.ConnectionStatus) this.target, composer, changed16);
                return Unit.INSTANCE;
            case 23:
                num.intValue();
                int changed17 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                AbstractComposeDecoder.scrollToTopButton((LazyListState) this.target, composer, changed17);
                return Unit.INSTANCE;
            case 24:
                num.intValue();
                int changed18 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ComposeUiHelpers.renderTextBlock((textblocks.TextBlockSpec) this.target, composer, changed18);
                return Unit.INSTANCE;
            case 25:
                num.intValue();
                int changed19 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                MessageComposables.ContextEffect((ChatContext) this.target, composer, changed19);
                return Unit.INSTANCE;
            case 26:
                num.intValue();
                int changed20 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ImageFeedViews.ImageFeed((ImageFeedStateUpdate) this.target, composer, changed20);
                return Unit.INSTANCE;
            // Reached by any kind outside 0 to 26, negative values included, so for those kinds
            // target has to be a ContentProvider or the cast fails.
            default:
                num.intValue();
                int changed21 = ComposerUpdater.updateChangedFlags(this.flags | 1);
                ((ContentProvider) this.target).render(composer, changed21);
                return Unit.INSTANCE;
        }
    }
}
