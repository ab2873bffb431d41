/*
 * Compose UI for a chat screen, plus a few small helpers for outcomes, colors, reflection and
 * files. ChatContent collects the component's state and keeps the bottom-sheet state. It passes
 * the state to ChatMessagesContent, which shows either a loading indicator or the message list
 * through ChatMessageLazyColumn. Pill and decision clicks write the sheet state holders, and this
 * makes ChatContent recompose and show a ModalBottomSheet. The Outcome extensions, the reflective
 * emoji lookup, the job-network accessor and the recursive file deletion do not depend on the
 * composables.
 */
package chat.compose

import android.app.job.JobParameters
import android.net.Network
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import actions.ActionButtonContent
import anim.EnterOffset
import appearance.defaultThemeConfig
import brand.LocalBrandColors
import brand.LocalBrandColorsFactory
import chatui.ChatComponent
import chatui.ChatContentState
import chatui.ChatMessageUi
import chatui.ExitOffset
import chatui.LoadingDelayEffect
import chatui.MessageDisplayOptions
import chatui.MessageListContent
import chatui.MessageListItems
import chatui.RefusalSheetState
import chatui.ScrollEffect
import chatui.SheetComposables
import chatui.SheetTrigger
import clicks.ClickTransform
import design.ChatDimens
import design.ChatListScope
import design.LocalChatTheme
import design.LocalChatThemeFactory
import design.LocalThemeConfig
import effects.CollectChatEffects
import insets.combinePadding
import java.io.File
import java.util.Collections
import keys.MessageKey
import kotlinx.collections.immutable.ImmutableList
import lifecycle.ChatLifecycleEffect
import message.MessageLayoutSpec
import modifiers.thenIfNotNull
import outcome.Failure
import outcome.Outcome
import outcome.Success
import rows.ScheduleRowLambda
import schedule.ScheduleState
import scroll.ScrollButtonContent
import sheet.SheetPage
import sheettheme.sheetColors
import topbar.TintedTopBarStyle
import topbar.TopBarStyle
import widgets.ScrollPositionCheck

/** Animated action button that fades and expands in, clipped to a circle. */
@Composable
fun AnimatedActionButton(
    visible: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String = stringResource(2131820851),
) {
    // The enter fade and the expand each run for 150 ms, but the expand starts after a 400 ms
    // delay, so the button fades in first and then grows from its center. The exit fades and
    // shrinks at the same time. The circle clip is on the animated container, so the expanding
    // content stays round.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.clip(CircleShape),
        enter = fadeIn(tween(150)) + expandIn(tween(150, delayMillis = 400), expandFrom = Alignment.Center),
        exit = fadeOut(tween(150)) + shrinkOut(tween(150), shrinkTowards = Alignment.Center),
        content = ActionButtonContent(3, label, onClick, enabled),
    )
}

@Composable
fun ChatListScope.ChatMessageLazyColumn(
    contentPadding: PaddingValues,
    messages: ImmutableList<ChatMessageUi>,
    lastMessageKey: MessageKey?,
    followUpSuggestions: Set<String>,
    options: MessageDisplayOptions,
    scheduleState: ScheduleState,
    sendEvent: (ChatComponent.ChatEvent) -> Unit,
    onPillClicked: (ChatMessageUi, SheetPage) -> Unit,
    onDecisionClicked: (RefusalSheetState, SheetPage) -> Unit,
    modifier: Modifier,
) {
    // Inside this argument list `this` is the ChatListScope receiver, not the box scope, because
    // MessageListContent is built outside any lambda. The box fills all available space, so its
    // constraints cover the whole area.
    BoxWithConstraints(
        modifier = modifier.fillMaxSize(),
        content = MessageListContent(
            scheduleState, messages, lastMessageKey, options, contentPadding, this,
            sendEvent, onPillClicked, onDecisionClicked, followUpSuggestions,
        ),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChatListScope.ChatContent(
    component: ChatComponent,
    scheduleState: ScheduleState,
    contentPadding: PaddingValues,
    modifier: Modifier,
) {
    // These four holders drive the sheet. showSheet turns it on, sheetMessage or refusalSheet
    // holds what it shows, and activePage holds the page. They use remember, not rememberSaveable,
    // so they start again from their defaults when the composition is recreated.
    val showSheet = remember { mutableStateOf(false) }
    val sheetMessage = remember { mutableStateOf<ChatMessageUi?>(null) }
    val refusalSheet = remember { mutableStateOf<RefusalSheetState?>(null) }
    val activePage = remember { mutableStateOf(SheetPage.Pages) }

    // Every new value from component.state recomposes this function and everything below it that
    // reads contentState.
    val contentState by component.state.collectAsState()
    ChatLifecycleEffect(component)

    // Both parts of this condition are needed: if showSheet is true while both payloads are null,
    // no sheet is composed.
    if (showSheet.value && (sheetMessage.value != null || refusalSheet.value != null)) {
        // The dismiss and content lambdas are created once by remember and are given the state
        // holders themselves. They therefore read the current values when they run, not the values
        // from the first composition.
        ModalBottomSheet(
            onDismissRequest = remember { io.intercom.android.sdk.survey.ui.questiontype.dropdown.b_2(showSheet, 12) },
            modifier = Modifier.statusBarsPadding(),
            shape = MaterialTheme.shapes.large,
            containerColor = MaterialTheme.colorScheme.surface,
            dragHandle = SheetComposables.dragHandle,
            content = ScheduleRowLambda(sheetMessage, refusalSheet, activePage, 15),
        )
    }
    // Events go to the component's handleEvent. The two SheetTrigger lambdas get different payload
    // holders, so a pill click fills sheetMessage and a decision click fills refusalSheet. Both
    // also get activePage and showSheet.
    ChatMessagesContent(
        state = contentState,
        scheduleState = scheduleState,
        sendEvent = component::handleEvent,
        contentPadding = contentPadding,
        onPillClicked = remember { SheetTrigger(sheetMessage, activePage, showSheet, 0) },
        onDecisionClicked = remember { SheetTrigger(refusalSheet, activePage, showSheet, 1) },
        modifier = modifier.fillMaxSize(),
    )
    // Side effects are collected after the content, in the same composition as the state, so each
    // recomposition keeps the collector in place.
    CollectChatEffects(component.sideEffects())
}

@Composable
fun ChatHeaderBar(
    messageCount: Int,
    listState: LazyListState,
    enabled: Boolean,
) {
    // derivedStateOf makes readers of scrollCheck recompose only when the derived result changes,
    // not on every scroll frame. pendingScroll is saveable and survives recreation, while
    // hasScrolled and lastCount reset. lastCount begins at the messageCount seen in the first
    // composition.
    val scrollCheck = remember { derivedStateOf(ScrollPositionCheck(listState, 1)) }
    val pendingScroll: MutableState<Boolean> = rememberSaveable(init = io.intercom.android.sdk.ui.theme.a_2(28) as () -> MutableState<Boolean>)
    val hasScrolled = remember { mutableStateOf(false) }
    val lastCount = remember { mutableIntStateOf(messageCount) }
    // The effect restarts only when messageCount or listState changes. enabled is not a key, so a
    // change to enabled alone keeps the running block, which holds the enabled value from its
    // launch.
    LaunchedEffect(
        messageCount,
        listState,
        block = ScrollEffect(messageCount, enabled, listState, lastCount, hasScrolled, pendingScroll, scrollCheck, null),
    )
}

/** Shows a centered progress indicator while there are no messages and the loading delay has passed. */
@Composable
fun EmptyStateIndicator(isLoading: Boolean, messages: ImmutableList<ChatMessageUi>, modifier: Modifier = Modifier) {
    // showIndicator starts false, so nothing is drawn until the effect sets it. The effect
    // restarts whenever isLoading changes, and the messages it receives are those of that
    // composition.
    val showIndicator = remember { mutableStateOf(false) }
    LaunchedEffect(isLoading, block = LoadingDelayEffect(isLoading, messages, showIndicator, null))
    // The spinner needs an empty list as well as the flag. If any message is present, nothing is
    // drawn even when showIndicator is true.
    if (messages.isEmpty() && showIndicator.value) {
        Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Brand colors come from the local value first. Otherwise the factory builds them from
            // the local theme config, or from the default config when that is also missing.
            val brandColors = LocalBrandColors.current
                ?: LocalBrandColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
            CircularProgressIndicator(color = brandColors.accent)
        }
    }
}

@Composable
fun ChatListScope.ChatMessagesContent(
    state: ChatContentState,
    scheduleState: ScheduleState,
    sendEvent: (ChatComponent.ChatEvent) -> Unit,
    contentPadding: PaddingValues,
    onPillClicked: (ChatMessageUi, SheetPage) -> Unit,
    onDecisionClicked: (RefusalSheetState, SheetPage) -> Unit,
    modifier: Modifier,
) {
    // The indicator is composed before the empty check, so its effect keeps running even when
    // messages exist. The early return keeps the list out of the composition while there are no
    // messages.
    val messages = state.messages
    EmptyStateIndicator(state.isLoading, messages)
    if (messages.isEmpty()) {
        return
    }
    // The seven flags are passed by position, so their order must match the parameter order of
    // MessageDisplayOptions. Swapping two flags would compile but would mix up the behavior.
    val options = MessageDisplayOptions(
        state.isStreaming,
        state.isLoading,
        state.showActions,
        state.showSources,
        state.showFeedback,
        state.canRetry,
        state.canEdit,
    )
    ChatMessageLazyColumn(
        contentPadding = contentPadding,
        messages = state.messages,
        lastMessageKey = state.lastMessageKey,
        followUpSuggestions = state.followUpSuggestions,
        options = options,
        scheduleState = scheduleState,
        sendEvent = sendEvent,
        onPillClicked = onPillClicked,
        onDecisionClicked = onDecisionClicked,
        modifier = modifier,
    )
}

@Composable
fun MessageRow(
    listState: LazyListState,
    messages: ImmutableList<ChatMessageUi>,
    lastMessageKey: MessageKey?,
    options: MessageDisplayOptions,
    contentPadding: PaddingValues,
    boxScope: BoxWithConstraintsScope,
    listScope: ChatListScope,
    sendEvent: (ChatComponent.ChatEvent) -> Unit,
    onPillClicked: (ChatMessageUi, SheetPage) -> Unit,
    onDecisionClicked: (RefusalSheetState, SheetPage) -> Unit,
    followUpSuggestions: Set<String>,
    modifier: Modifier,
) {
    // Height left for the list once the vertical content padding is taken off.
    val availableHeight = boxScope.maxHeight - contentPadding.calculateTopPadding() - contentPadding.calculateBottomPadding()
    // A fixed 12 dp horizontal padding is combined with the caller's padding. availableHeight goes
    // to the items, so they can size themselves against the visible height rather than the full
    // box.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = combinePadding(contentPadding, PaddingValues(horizontal = 12.dp)),
        content = MessageListItems(
            messages, options, lastMessageKey, listScope, availableHeight,
            sendEvent, onPillClicked, onDecisionClicked, followUpSuggestions,
        ),
    )
}

@Composable
fun BottomSheetContent(
    modifier: Modifier,
    onDismiss: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(Modifier.fillMaxWidth(0.1f))
            // Three corners are 24 dp and the bottom-end corner is 8 dp. The same shape is used
            // for the clip, background, border and card, so all their edges line up.
            val shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 8.dp, bottomStart = 24.dp)
            val cardColors = CardColors(
                containerColor = sheetColors().surface,
                contentColor = sheetColors().onSurface,
                disabledContainerColor = sheetColors().surface,
                disabledContentColor = sheetColors().surface,
            )
            val clickTransform = remember { ClickTransform(7) }
            // The clip comes before the background and the border, so both draw inside the rounded
            // outline. The border comes last, so it draws over the background.
            Card(
                modifier = Modifier
                    .clip(shape)
                    .thenIfNotNull(onDismiss, clickTransform)
                    .background(sheetColors().surface, shape)
                    .border(1.dp, sheetColors().outline, shape),
                shape = shape,
                colors = cardColors,
                content = content,
            )
        }
    }
}

@Composable
fun BoxWithConstraintsScope.ScrollToBottomButton(
    listState: LazyListState,
    isAtBottom: Boolean,
    canScroll: Boolean,
    scheduleState: ScheduleState,
    modifier: Modifier,
) {
    // The scope belongs to this composition and is handed to the button content, so a click can
    // launch a scroll that is cancelled if the button leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // For example, canScroll true and isAtBottom false show the button, while reaching the bottom
    // or losing scrollability hides it.
    val visible = canScroll && !isAtBottom
    val enterOffset = remember { EnterOffset(29) }
    val exitOffset = remember { ExitOffset(0) }
    // align comes from the BoxWithConstraintsScope receiver and pins the button to the bottom
    // center of the enclosing box.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.align(Alignment.BottomCenter),
        enter = slideInVertically(initialOffsetY = enterOffset) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = exitOffset) + fadeOut(),
        content = ScrollButtonContent(2, scheduleState, listState, coroutineScope, canScroll),
    )
}

/** Runs [action] with the value of a successful outcome and returns the outcome unchanged. */
suspend fun <T> Outcome<T>.onSuccess(action: suspend (T) -> Unit): Outcome<T> {
    // A failure skips the action. On success the function suspends until the action finishes, and
    // any exception the action throws reaches the caller.
    if (this is Success) {
        action(value)
    }
    return this
}

fun getEmojiConsistencySet(): Set<IntArray> =
    try {
        // The class and method are looked up by name at run time, and the static method is called
        // with a null receiver.
        val setMethod = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
        val result = setMethod.invoke(null)
        if (result == null) {
            Collections.emptySet()
        } else {
            // Every element is checked before the cast, so one non-IntArray element gives an empty
            // set. An empty result passes the check and is returned as it is.
            val resultSet = result as Set<*>
            @Suppress("UNCHECKED_CAST")
            if (resultSet.all { it is IntArray }) resultSet as Set<IntArray> else Collections.emptySet()
        }
    } catch (e: Throwable) {
        Collections.emptySet()
    }

/** Returns the network that the job should use, if any. */
fun JobParameters.getJobNetwork(): Network? = network

/**
 * Returns text field colors with transparent containers and indicators; for a tinted style the
 * unfocused container takes the brand content color.
 */
@Composable
fun rememberTopBarColors(theme: TopBarStyle? = null): TextFieldColors {
    // The container colors are transparent in every state except the unfocused one under a tinted
    // style. Both indicator colors are always transparent.
    val transparent = Color.Transparent
    val unfocusedContainer = if (theme is TintedTopBarStyle) {
        val brandColors = LocalBrandColors.current
            ?: LocalBrandColorsFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
        brandColors.content
    } else {
        transparent
    }
    return TextFieldDefaults.colors(
        focusedContainerColor = transparent,
        unfocusedContainerColor = unfocusedContainer,
        disabledContainerColor = transparent,
        errorContainerColor = transparent,
        focusedIndicatorColor = transparent,
        unfocusedIndicatorColor = transparent,
    )
}

/**
 * The same string is used as the failure's message and as the message of the wrapped
 * IllegalStateException.
 */
fun String.toFailure(): Failure = Failure(this, IllegalStateException(this))

/** Maps a successful outcome to one carrying [Unit]; failures pass through. */
fun Outcome<*>.labelFor(): Outcome<Unit> =
    when (this) {
        is Failure -> this
        is Success -> Success(Unit)
    }

/** Remembers the padding and sizing used to lay out chat messages. */
@Composable
fun rememberChatPadding(): MessageLayoutSpec {
    // The chat theme uses the same fallback order as the brand colors: local theme, then the
    // factory with the local or default config.
    val chatTheme = LocalChatTheme.current
        ?: LocalChatThemeFactory.current.create(LocalThemeConfig.current ?: defaultThemeConfig())
    // remember has no keys, so the spec keeps the background read in the first composition even if
    // the theme later changes.
    val background = chatTheme.palette.surface.color
    return remember {
        MessageLayoutSpec(
            PaddingValues(ChatDimens.outerPadding),
            PaddingValues(ChatDimens.innerPadding),
            24.dp,
            Modifier.size(40.dp),
            background,
        )
    }
}

/** Recursively deletes Mixpanel image files at or below this file, ignoring any errors. */
fun File.deleteMixpanelImages() {
    // Children are visited before this file's own name is checked, so a matching directory is
    // deleted only after its contents are handled. delete() returning false, for example on a
    // non-empty directory, is ignored. Each recursive call catches its own exceptions, so a
    // failure in one child does not stop its siblings.
    try {
        if (isDirectory) listFiles()?.forEach { it.deleteMixpanelImages() }
        if (name.contains("MixpanelAPI.Images.") || name.contains("MP_IMG_")) {
            delete()
        }
    } catch (_: Exception) { }
}
