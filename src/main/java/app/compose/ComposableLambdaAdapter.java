/*
 * Stores one target call's arguments and replays them when Compose invokes it with a composer and
 * a changed value, so each composable can be passed around as a two-argument function. The kind
 * field picks the target, first, second and third hold its object arguments, and changed and
 * defaults hold its two integer arguments. Constructors fill these final fields once and invoke
 * only reads them, so an instance can be invoked repeatedly with the same captured arguments.
 * Every branch hands the incoming composer to its target; cases 3 to 24 also pass the incoming
 * changed value through and return the target's result, while the rest return Unit.
 */
package app.compose;

import graphics.Personality;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.foundation.lazy.LazyListState;

import preview.PreviewSource;

import kotlin.Unit;

import layouts.ContentSlot;

import app.chat.ui.AbstractComposeDecoder;

import actions.ClickAction;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import chat.compose.ChatComposables;

import material.ButtonComposables;
import material.DimensionConfig;
import material.DimensionDefaults;
import material.DimensionOverrides;

import io.intercom.android.sdk.blocks.lib.models.Block;
import io.intercom.android.sdk.helpcenter.search.ArticleSearchResultRow;
import io.intercom.android.sdk.identity.AppConfig;
import io.intercom.android.sdk.m5.components.ConversationEndedCardKt;
import io.intercom.android.sdk.m5.components.TicketHeaderKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt;
import io.intercom.android.sdk.m5.components.avatar.AvatarWrapper;
import io.intercom.android.sdk.m5.conversation.states.ComposerState;
import io.intercom.android.sdk.m5.conversation.states.ConversationUiState;
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceState;
import io.intercom.android.sdk.m5.conversation.ui.ConversationErrorScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.InlineSourcesSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.TeammateSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.EventRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FinStreamingRowKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionDetailsRow;
import io.intercom.android.sdk.m5.helpcenter.states.CollectionRowData;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleResultRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.m5.helpcenter.ui.components.CollectionRowComponentKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderKt;
import io.intercom.android.sdk.m5.notification.ChatFullNotificationKt;
import io.intercom.android.sdk.m5.notification.InAppNotificationCardKt;
import io.intercom.android.sdk.models.Conversation;
import io.intercom.android.sdk.models.FileType;
import io.intercom.android.sdk.models.StreamingPart;
import io.intercom.android.sdk.survey.TopBarState;
import io.intercom.android.sdk.survey.block.CodeBlockKt;
import io.intercom.android.sdk.survey.block.VideoFileBlockKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.tickets.FIleAttachmentListKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.component.IntercomCardKt;
import io.intercom.android.sdk.ui.component.IntercomCardStyle;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile;
import io.intercom.android.sdk.ui.preview.ui.PreviewUriKt;

import java.util.List;

import items.ItemMapper;
import items.ItemProvider;

import lists.ListComposables;

import results.LoadResult;

import runtime.ComposerUpdater;

import slots.ComposableLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import font.FontFamilyHolder;

/**
 * Bridges composable calls that receive (composer, changed) into the
 * two-arg Function2 interface. Each kind captures the target's arguments.
 */
public final class ComposableLambdaAdapter implements Function2 {
    /**
     * Selects the switch branch in invoke; values 0 to 27 have their own case and any other value,
     * negatives included, falls to the default branch.
     */
    public final int kind;
    /**
     * Held as Object so one class can carry arguments of any type; a wrong type is not caught at
     * construction but surfaces as a ClassCastException when invoke casts it for the chosen kind.
     */
    public final Object first, second, third;
    /**
     * Roles depend on kind: for 0, 25, 26 and the default, changed gets bit 0 set and goes through
     * updateChangedFlags while defaults passes unchanged; for 1, 2 and 27 it is the reverse, with
     * changed passed as an ordinary argument and defaults becoming the flags.
     */
    public final int changed, defaults;

    /**
     * Fixes kind at 27, so this instance always dispatches to scrollEffect; the Function0 is kept
     * in third to match the argument order that case uses.
     */
    public ComposableLambdaAdapter(LoadResult first, LazyListState second, int changed, kotlin.jvm.functions.Function0 third, int defaults) {
        this.kind = 27;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.third = third;
        this.defaults = defaults;
    }

    /**
     * Fixes kind at 1 for ButtonRow; the DatePickerColors goes in second and the Function1 in
     * third, which invoke then passes in the order first, changed, third, second.
     */
    public ComposableLambdaAdapter(Modifier first, int changed, Function1 third, DatePickerColors second, int defaults) {
        this.kind = 1;
        this.first = first;
        this.changed = changed;
        this.third = third;
        this.second = second;
        this.defaults = defaults;
    }

    /**
     * This and the next two constructors differ only in parameter order and static types, and each
     * stores its Modifier in first; the caller supplies kind, so it must match the types that
     * branch casts to.
     */
    public ComposableLambdaAdapter(Object second, Modifier first, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same fields as the previous constructor, reached with the Modifier given as the third
     * argument.
     */
    public ComposableLambdaAdapter(Object second, Object third, Modifier first, int changed, int defaults, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Lets first hold a non-Modifier value, which kinds 11 (a HelpCenterViewModel), 17 (three
     * strings) and 22 (a TicketsScreenUiState.Content) need.
     */
    public ComposableLambdaAdapter(Object first, Object second, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer_raw, Object changed_raw) {
        // Unboxing throws NullPointerException on null and ClassCastException if the value is not
        // an Integer, before any branch runs.
        Composer composer = (Composer) composer_raw;
        int changedFlags = (Integer) changed_raw;
        switch (kind) {
            case 0:
                // OR-ing with 1 forces bit 0 on before updateChangedFlags, so changed = 6 becomes
                // 7 and changed = 7 stays 7; the changedFlags received by invoke is not used in
                // this branch.
                ScrollState.ScrollableContent((Modifier) first, (ContentSlot) second, (Function1) third, composer, ComposerUpdater.updateChangedFlags(changed | 1), defaults);
                // Unit.INSTANCE is returned so the Function2 contract still yields a value after
                // the call.
                return Unit.INSTANCE;
            case 1:
                // Here changed is an ordinary argument and defaults is the value OR-ed with 1 and
                // passed as flags.
                ButtonComposables.ButtonRow((Modifier) first, changed, (Function1) third, (DatePickerColors) second, composer, ComposerUpdater.updateChangedFlags(defaults | 1));
                return Unit.INSTANCE;
            case 2:
                // Argument order is second, first, third, so the DimensionOverrides precedes the
                // Modifier, and as in case 1 defaults is the one turned into flags.
                DimensionDefaults.applyDimensions((DimensionOverrides) second, (Modifier) first, (DimensionConfig) third, changed, composer, ComposerUpdater.updateChangedFlags(defaults | 1));
                return Unit.INSTANCE;
            case 3:
                // From here through case 24 the incoming changedFlags is passed straight through,
                // not OR-ed, and the callee's return value becomes invoke's result.
                return ConversationEndedCardKt.c((Modifier) first, (ClickAction) second, (ComposerState.ConversationEnded) third, changed, defaults, composer, changedFlags);
            case 4:
                return TicketHeaderKt.d((Modifier) first, (String) second, (FontFamilyHolder) third, changed, defaults, composer, changedFlags);
            case 5:
                return AvatarIconKt.m((Modifier) first, (AvatarWrapper) second, (Personality) third, changed, defaults, composer, changedFlags);
            case 6:
                // Second and third come before first here, so the Modifier must still be stored in
                // first while the error state sits in second.
                return ConversationErrorScreenKt.b((ConversationUiState.Error) second, (ClickAction) third, (Modifier) first, changed, defaults, composer, changedFlags);
            case 7:
                return InlineSourcesSheetContentKt.a((List) second, (List) third, (Modifier) first, changed, defaults, composer, changedFlags);
            case 8:
                return TeammateSheetContentKt.b((Modifier) first, (String) second, (ExpandedTeamPresenceState) third, changed, defaults, composer, changedFlags);
            case 9:
                return EventRowKt.b((Modifier) first, (String) second, (AvatarWrapper) third, changed, defaults, composer, changedFlags);
            case 10:
                // Again second and third precede the Modifier; second must hold a List and third a
                // StreamingPart.
                return FinStreamingRowKt.d((List) second, (StreamingPart) third, (Modifier) first, changed, defaults, composer, changedFlags);
            case 11:
                return HelpCenterScreenKt.a((HelpCenterViewModel) first, (List) second, (ClickAction) third, changed, defaults, composer, changedFlags);
            case 12:
                return ArticleResultRowComponentKt.b((ArticleSearchResultRow.ArticleResultRow) second, (Function1) third, (Modifier) first, changed, defaults, composer, changedFlags);
            case 13:
                return ArticleRowComponentKt.d((Modifier) first, (CollectionDetailsRow.ArticleRow) second, (Function1) third, changed, defaults, composer, changedFlags);
            case 14:
                return CollectionRowComponentKt.c((CollectionRowData) second, (Function1) third, (Modifier) first, changed, defaults, composer, changedFlags);
            case 15:
                return HomeHeaderKt.c((Modifier) first, (HomeUiState.Error.ErrorHeader) second, (ClickAction) third, changed, defaults, composer, changedFlags);
            case 16:
                return ChatFullNotificationKt.f((Conversation) second, (AppConfig) third, (Modifier) first, changed, defaults, composer, changedFlags);
            case 17:
                // No Modifier is involved; all three object slots must hold strings or the casts
                // fail.
                return InAppNotificationCardKt.d((String) first, (String) second, (String) third, changed, defaults, composer, changedFlags);
            case 18:
                return CodeBlockKt.c((Block) second, (Modifier) first, (Function1) third, changed, defaults, composer, changedFlags);
            case 19:
                return VideoFileBlockKt.a((Modifier) first, (String) second, (String) third, changed, defaults, composer, changedFlags);
            case 20:
                return SurveyTopBarComponentKt.g((TopBarState) second, (ClickAction) third, (Modifier) first, changed, defaults, composer, changedFlags);
            case 21:
                return FIleAttachmentListKt.d((Modifier) first, (String) second, (FileType) third, changed, defaults, composer, changedFlags);
            case 22:
                // Case 22 casts first to TicketsScreenUiState.Content and second to PaddingValues,
                // so no Modifier is passed in this call.
                return TicketsScreenKt.a((TicketsScreenUiState.Content) first, (PaddingValues) second, (Function1) third, changed, defaults, composer, changedFlags);
            case 23:
                return IntercomCardKt.b((Modifier) first, (IntercomCardStyle.Style) second, (Function3) third, changed, defaults, composer, changedFlags);
            case 24:
                return PreviewUriKt.h((Modifier) first, (PreviewSource) second, (IntercomPreviewFile) third, changed, defaults, composer, changedFlags);
            case 25:
                // Like case 0, changed is OR-ed with 1 and defaults trails the composer unchanged.
                ItemMapper.mapItems((Modifier) first, (ItemProvider) second, (Function3) third, composer, ComposerUpdater.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 26:
                // Differs from case 25 only in the target and in third being cast to
                // ComposableLambda instead of Function3.
                ListComposables.ListContent((Modifier) first, (ItemProvider) second, (ComposableLambda) third, composer, ComposerUpdater.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
            case 27:
                // Matches the five-argument constructor: changed sits between the LazyListState
                // and the Function0, and defaults becomes the flags.
                AbstractComposeDecoder.scrollEffect((LoadResult) first, (LazyListState) second, changed, (kotlin.jvm.functions.Function0) third, composer, ComposerUpdater.updateChangedFlags(defaults | 1));
                return Unit.INSTANCE;
            default:
                // Reached by any kind outside 0 to 27; like case 0 it sets bit 0 of changed,
                // passes defaults last and returns Unit.
                ChatComposables.BottomSheetContent((Modifier) first, (ClickAction) second, (ComposableLambda) third, composer, ComposerUpdater.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }
}
