/*
 * Holds the arguments of one of twenty composable calls so the call can be replayed later with a
 * new composer. Each constructor records a variant number and spreads its arguments over five
 * untyped slots. invoke switches on that variant, casts the slots back to the parameter types and
 * calls the matching composable. Which slot an argument lands in is fixed per variant rather than
 * by parameter position, so a constructor and its case in invoke must always change together.
 * Every field is final except renderOptions, which only variant 8 reads.
 */
package app.ui.screens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import app.options.ItemState;

import theme.ScreenScope;

import app.feed.ImageFeedRepository;

import base.Unit;

import app.effects.ImageFeedComponent;

import android.app.Activity;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import history.SearchResults;
import history.SearchState;

import com.google.android.gms.internal.measurement.E1_2;
import com.google.android.gms.internal.play_billing.r0_2;

import schedule.ScheduleState;

import markdown.MarkdownNode;

import io.intercom.android.sdk.helpcenter.search.ArticleSearchState;
import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;
import io.intercom.android.sdk.models.Avatar;
import io.intercom.android.sdk.post.PostActivityV2Kt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt;

import java.util.Set;

import scope.RichTextScope;
import richtext.RichTextSlots;

import runtime.ComposerUpdater;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.common.AppUtils;

import app.ui.compose2.ActivityComposables;
import app.ui.compose2.Transitions;

import app.chat3.ChatListState;
import app.chat3.RichTextStyle;

import app.chat.ui.AbstractComposeDecoder;

import app.compose.support.ComposeSupport;

import app.livedata.ComposeUtils;

import app.flow.FlowState;

import chat.compose.ChatComposables;

import renderer.MarkdownRenderer;

import app.video.player.VideoPlayerContent;

import o1.h_2;

import rendering.RenderContext;



import options.RichTextRenderOptions;
import styling.RichTextStyler;

import callbacks.ClickAction;
import kotlin.jvm.functions.Function4;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.material3.TopAppBarState;

import feedui.FeedScreens;

import detail.DetailScreens;

import androidx.media3.exoplayer.source.MediaSource;

import values.FlowValue;

import androidx.compose.ui.text.TextStyle;



/**
 * Restart callback for a composable: {@code variant} selects which composable is invoked again
 * with the captured arguments.
 */
public final class ComposeWrapper implements Function2 {
    /**
     * Selects the branch in invoke; values 0 through 18 have their own case, and any other value,
     * negative ones included, falls to the default ActivityObserver call.
     */
    public final int variant;
    /**
     * The five slots are untyped, so a wrong type stored for a variant is caught only as a
     * ClassCastException when invoke casts it, not at construction.
     */
    public final Object first;
    public final Object third;
    public final Object fourth;
    public final Object second;
    public final Object fifth;
    /**
     * Saved changed flags from the original call; most branches OR in 1 and pass the result
     * through ComposerUpdater.changedFlags, while variants 10 to 12 hand it on unmodified next to
     * the incoming int.
     */
    public final int changed;
    /**
     * Sixth argument read only by variant 8; only the variant 8 constructor assigns it, and every
     * other constructor leaves it null.
     */
    public RichTextStyler renderOptions;

    /**
     * Variant 14 stores the scroll behavior in second and the feed component in third, and case 14
     * reads the slots back as first, third, fourth, second, fifth to restore the target's
     * parameter order.
     */
    public ComposeWrapper(ScreenScope screenController, ImageFeedComponent imageFeedState, PaddingValues contentPadding, TopAppBarScrollBehavior scheduleState, Modifier modifier, int changed) {
        this.variant = 14;
        this.first = screenController;
        this.third = imageFeedState;
        this.fourth = contentPadding;
        this.second = scheduleState;
        this.fifth = modifier;
        this.changed = changed;
    }

    /**
     * Variant 16 puts the chat list state in third and the schedule state in second; case 16
     * passes third before second, restoring the parameter order.
     */
    public ComposeWrapper(ScreenScope screenController, ChatListState chatListState, ScheduleState scheduleState, ItemState itemState, Modifier modifier, int changed) {
        this.variant = 16;
        this.first = screenController;
        this.third = chatListState;
        this.second = scheduleState;
        this.fourth = itemState;
        this.fifth = modifier;
        this.changed = changed;
    }

    /**
     * Variant 11 keeps the modifier in fifth even though it is the first parameter, and case 11
     * passes fifth first to restore it.
     */
    public ComposeWrapper(Modifier modifier, Avatar avatar, String text, String secondaryText, ClickAction clickAction, int changed) {
        this.variant = 11;
        this.fifth = modifier;
        this.first = avatar;
        this.second = text;
        this.third = secondaryText;
        this.fourth = clickAction;
        this.changed = changed;
    }

    /**
     * Variant 3 puts the two Function2 slots in second and third and the callback in fourth; after
     * the player, case 3 reads them as fifth, fourth, second, third.
     */
    public ComposeWrapper(ExoPlayer exoPlayer, Modifier modifier, Function1 callback, Function2 firstSlot, Function2 secondSlot, int changed) {
        this.variant = 3;
        this.first = exoPlayer;
        this.fifth = modifier;
        this.fourth = callback;
        this.second = firstSlot;
        this.third = secondSlot;
        this.changed = changed;
    }

    /**
     * Variants 6 and 7 both store the first callback in fourth and the second in third; in the
     * target calls they differ only in where the modifier sits in the argument list.
     */
    public ComposeWrapper(SearchResults historyListState, PaddingValues contentPadding, Function1 firstCallback, Function1 secondCallback, Modifier modifier, int changed) {
        this.variant = 7;
        this.first = historyListState;
        this.second = contentPadding;
        this.fourth = firstCallback;
        this.third = secondCallback;
        this.fifth = modifier;
        this.changed = changed;
    }

    public ComposeWrapper(SearchState historyState, PaddingValues contentPadding, Modifier modifier, Function1 firstCallback, Function1 secondCallback, int changed) {
        this.variant = 6;
        this.first = historyState;
        this.second = contentPadding;
        this.fifth = modifier;
        this.fourth = firstCallback;
        this.third = secondCallback;
        this.changed = changed;
    }

    /**
     * Arguments land in slots by position; this and the next constructor are the only way to build
     * variants 0, 2, 4, 5, 9, 10, 12, 13, 15, 17, 18 and the default, and a variant 8 built here
     * leaves renderOptions null.
     */
    public ComposeWrapper(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Same as the positional constructor but takes fifth before fourth; marker is never read and
     * only gives this overload a distinct signature. For example, (a, b, c, m, t, 6, 18, true)
     * stores m in fifth and t in fourth, so case 18 receives m as the modifier and t as the text
     * style.
     */
    public ComposeWrapper(Object first, Object second, Object third, Object fifth, Object fourth, int changed, int variant, boolean marker) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Only constructor that sets renderOptions; it fills all five slots plus that field for case
     * 8's six-argument call.
     */
    public ComposeWrapper(RichTextScope markdownReceiver, MarkdownNode markdownNode, Function4 contentRenderer, Function4 contentRenderer2, RichTextRenderOptions richTextConfig, RichTextStyler renderOptions, int changed) {
        this.variant = 8;
        this.first = markdownReceiver;
        this.second = markdownNode;
        this.third = contentRenderer;
        this.fourth = contentRenderer2;
        this.fifth = richTextConfig;
        this.renderOptions = renderOptions;
        this.changed = changed;
    }

    /**
     * Variant 1 puts the modifier in fifth and shifts the header state, behavior and body content
     * to second through fourth; case 1 passes fifth in second position to restore the layout's
     * parameter order.
     */
    public ComposeWrapper(Function2 headerContent, Modifier modifier, TopAppBarState headerState, TopAppBarScrollBehavior headerBehavior, Function2 bodyContent, int changed) {
        this.variant = 1;
        this.first = headerContent;
        this.fifth = modifier;
        this.second = headerState;
        this.third = headerBehavior;
        this.fourth = bodyContent;
        this.changed = changed;
    }

    /**
     * Receives the composer and an Integer. Most branches unbox that Integer only so that another
     * type fails at once, then discard it and return Unit, while variants 10 to 12 pass it to the
     * target and return whatever the target returns.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    // The saved flags get bit 1 set before conversion: for changed = 6 the call
                    // receives changedFlags(7), and for changed = 7 the value stays 7.
                    AbstractComposeDecoder.suggestionsBar((ColumnScope) this.first, (TopAppBarScrollBehavior) this.second, (Set) this.third, (Function1) this.fourth, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    AppUtils.CollapsingHeaderLayout((Function2) this.first, (Modifier) this.fifth, (TopAppBarState) this.second, (TopAppBarScrollBehavior) this.third, (Function2) this.fourth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    FeedScreens.FeedContent((ScreenScope) this.first, (ImageFeedRepository) this.second, (ClickAction) this.third, (ClickAction) this.fourth, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    ComposeSupport.PlayerSurface((ExoPlayer) this.first, (Modifier) this.fifth, (Function1) this.fourth, (Function2) this.second, (Function2) this.third, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    // The five arguments arrive in slot order, first to fifth, and this branch is
                    // reachable only through the positional constructors.
                    r0_2.l((ClickAction) this.first, (String) this.second, (String) this.third, (String) this.fourth, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    DetailScreens.DetailContent((ScreenScope) this.first, (FlowState) this.second, (ClickAction) this.third, (ClickAction) this.fourth, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    AbstractComposeDecoder.historySearchState((SearchState) this.first, (PaddingValues) this.second, (Modifier) this.fifth, (Function1) this.fourth, (Function1) this.third, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    AbstractComposeDecoder.historySearchList((SearchResults) this.first, (PaddingValues) this.second, (Function1) this.fourth, (Function1) this.third, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    // Variant 8 takes its sixth argument from renderOptions; if the object was
                    // built with a positional constructor, that field is null.
                    ComposeUtils.Companion.renderRichTextContent((RichTextScope) this.first, (MarkdownNode) this.second, (Function4) this.third, (Function4) this.fourth, (RichTextRenderOptions) this.fifth, this.renderOptions, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                ((Integer) changedValue).intValue();
                // Unlike variant 8, this call takes the styler from fifth and the render options
                // from fourth, and casts the composer inline.
                E1_2.h((RichTextScope) this.first, (MarkdownNode) this.second, (Function4) this.third, (RichTextRenderOptions) this.fourth, (RichTextStyler) this.fifth, (Composer) composerValue, ComposerUpdater.changedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                // Here the raw changed value, without the OR, and the unboxed Integer both go to
                // the target, and its return value is returned as is.
                return IntercomArticleSearchActivity.e((IntercomArticleSearchActivity) this.first, (ArticleSearchState) this.second, (ClickAction) this.third, (Function1) this.fourth, (Function1) this.fifth, this.changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 11:
                return PostActivityV2Kt.b((Modifier) this.fifth, (Avatar) this.first, (String) this.second, (String) this.third, (ClickAction) this.fourth, this.changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 12:
                return FileActionSheetKt.d((Answer.MediaAnswer.MediaItem) this.first, (ClickAction) this.second, (ClickAction) this.third, (ClickAction) this.fourth, (ClickAction) this.fifth, this.changed, (Composer) composerValue, ((Integer) changedValue).intValue());
            case 13:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    RichTextSlots.SlotLayout((Function2) this.first, (Function4) this.second, (Function2) this.third, (Function4) this.fourth, (Function2) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    AbstractComposeDecoder.imageFeed((ScreenScope) this.first, (ImageFeedComponent) this.third, (PaddingValues) this.fourth, (TopAppBarScrollBehavior) this.second, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    // Instance call on the player content held in first, unlike the static calls
                    // in the other branches.
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    ((VideoPlayerContent) this.first).renderVideo((MediaSource) this.second, (String) this.third, (h_2) this.fourth, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    ChatComposables.ChatContent((ScreenScope) this.first, (ChatListState) this.third, (ScheduleState) this.second, (ItemState) this.fourth, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 17:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    Transitions.TransitionContent((FlowValue) this.first, (FlowValue) this.second, (RichTextStyle) this.third, (Function2) this.fourth, (Modifier) this.fifth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    // The modifier is read from fifth and the text style from fourth, so whichever
                    // constructor builds variant 18 must place them that way.
                    MarkdownRenderer.MarkdownText((RenderContext) this.first, (String) this.second, (String) this.third, (Modifier) this.fifth, (TextStyle) this.fourth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerValue;
                    ((Integer) changedValue).intValue();
                    // Catch-all for any variant outside 0 to 18; no dedicated constructor produces
                    // such a value, so it is reached only through the positional ones.
                    ActivityComposables.ActivityObserver((Activity) this.first, (Boolean) this.second, (Boolean) this.third, (androidx.lifecycle.LifecycleOwner) this.fifth, (Function1) this.fourth, composer, ComposerUpdater.changedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
