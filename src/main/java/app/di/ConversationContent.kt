/*
 * Draws the home screen with Compose. HomeContent reads two nested Decompose stacks to choose
 * between a feed screen and the conversation; ConversationContent stacks the scaffold, an optional
 * prompt panel, the attachment bar, the gate backdrop and the input row in one column. The typed
 * text travels both ways: the component's inputText is pushed into a remembered editor, and each
 * change in the editor goes back as a TextChanged event, while sending hands the text to the chat
 * and clears it. Picked files come back as AttachFiles events; the camera is reached through the
 * gate, a permission request and the effects that AttachmentBar collects.
 */
package app.di

import android.content.Intent
import android.provider.Settings
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.text.input.TextFieldState
import app.chat2.ComposableSingletons
import app.chat2.PromptEventHandler
import app.chat2.TextSyncCoroutine
import app.chat2.TimeoutCheck
import app.voice.VoiceComposables
import editing.EditorState
import launcher.ResultLauncher
import prompt.PromptKind
import prompt.ValueHolder
import androidx.compose.runtime.currentComposer
import app.grok.ui.ConversationUiKt
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import app.chat2.ScopedAction
import app.chat2.PickDocumentAction
import app.chat2.PickFileAction
import model.Attachment
import model.FileUri
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat3.FollowUp
import app.chat3.FollowUpClicked
import app.chat3.FollowUpKind
import app.chat3.ListConfig
import app.chat3.Suggestion
import chat.compose.AnimatedActionButton
import chat.compose.ChatContent
import chat.compose.ChatHeaderBar
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import app.chat3.ChatComponent
import app.ui.util.FocusComposeUtils
import runtime.ComposerImpl
import design.ChatListScope
import schedule.ScheduleState
import textstyle.MessageTextStyle

/** The home screen: the feed that the conversation's area opened over the conversation, in its place, or the conversation. */
@Composable
fun HomeContent(screen: ConversationScreen, modifier: Modifier = Modifier) {
    // subscribeAsState recomposes when the request stack changes; an active child that is not a
    // ShowRequestState gives null, and so the conversation.
    val area = (screen.requests.stack.subscribeAsState().value.active.instance as? app.imagegen.ShowRequestState)?.controller
    // The controller's own stack is subscribed only while such an area is active, and its active
    // child counts as the feed only when it is a ScreenResultSecond.
    val feed = area?.let { it.stack.subscribeAsState().value.active.instance as? app.grok.ui2.ScreenResultSecond }
    // ScreenContent.content is called in the explicit-composer form, with a changed mask of 0.
    if (feed != null) screens.ScreenContent.content(feed.feed, modifier, currentComposer, 0) else ConversationContent(screen, modifier)
}

/**
 * The home screen: the conversation's frame (FocusComposeUtils.showScaffoldComponent: its title, model selector, the
 * chat as its page, its dialogs), and the message being written, sent as the chat's next message; voice mode, while
 * open, in their place.
 */
@Composable
fun ConversationContent(screen: ConversationScreen, modifier: Modifier = Modifier) {
    val conversation = screen.conversation
    // The delegated state is read at each use, so the lambdas below see the latest value when they
    // run, not the value from their composition.
    val state by conversation.state.collectAsState()
    // Comparing with true treats null or any non-Boolean value as closed.
    if (conversation.voiceOpen.value == true) {
        VoiceComposables.renderComponent(conversation.voiceComponent, modifier.background(Color.White), PaddingValues(8.dp))
        // Returning here drops every value remembered below from composition, so closing voice
        // mode starts the backdrop, the scope and the editor afresh, the editor from the current
        // inputText.
        return
    }
    Column(modifier.fillMaxSize()) {
        // One schedule state is shared by the scaffold and the gate's backdrop content below.
        val backdrop = remember { app.schedule.ScheduleState() }
        // An empty ChatState object, remembered so the scaffold gets the same instance on every
        // recomposition.
        val scope = remember { object : appstate.ChatState {} }
        // The weight gives the scaffold whatever height the panel, the attachment bar and the
        // input row leave.
        Box(Modifier.weight(1f)) {
            FocusComposeUtils.showScaffoldComponent(scope, conversation, backdrop, PaddingValues(0.dp), true, Modifier, ComposerImpl.wrap(currentComposer), 0)
        }
        // Both pickers deliver an optional Uri: null, as after a cancelled pick, sends nothing,
        // and a Uri becomes a one-element set holding a FileUri of its string.
        val attach: (Uri?) -> Unit = { uri -> uri?.let { conversation.handleEvent(ConversationEvent.AttachFiles(setOf(FileUri(it.toString())))) } }
        val photos = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia(), attach)
        val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), attach)
        // The panel is drawn only while the state marks it open.
        if (state.isPanelOpen) PromptPanel(conversation, photos, files, conversation.voiceOpen)
        AttachmentBar(conversation, state.attachments, photos, files)
        // A null gate draws nothing; a set gate shows its request over the shared backdrop.
        val gate by conversation.gate.collectAsState()
        gate?.let { ConversationUiKt.BackdropContent(backdrop, it, conversation, it.request, Modifier, true, true, currentComposer, 0) }
        // The editor shows the input's text, and what the user types becomes the input's text.
        val editor = remember { mutableStateOf<Any?>(EditorState(TextFieldState(state.inputText))) }
        // Keyed on inputText, the effect restarts with each new text, including text that arrives
        // after a TextChanged sent from the editor.
        LaunchedEffect(state.inputText) { TextSyncCoroutine(state.inputText, editor).run() }
        // The editor holder is one remembered object, so this collector starts once; snapshotFlow
        // reads editor.value, so replacing the editor state or editing its text both emit, and a
        // repeated equal text is sent only once.
        LaunchedEffect(editor) {
            snapshotFlow { (editor.value as EditorState).state.text.toString() }
                .collect { conversation.handleEvent(ConversationEvent.TextChanged(it)) }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The button only asks the component for the panel; state.isPanelOpen decides whether
            // it appears.
            Button({ conversation.handleEvent(ConversationEvent.ShowPanel) }) { Text("Prompts") }
            app.customize.CustomizeSlot(screen.customization)
            // The field edits the current editor's TextFieldState, so typing reaches the flow
            // collected above.
            TextField((editor.value as EditorState).state, Modifier.weight(1f))
            // On click the current text goes to the chat as a suggestion follow-up, then the input
            // is cleared through a TextChanged with empty text.
            AnimatedActionButton(visible = true, enabled = true, onClick = {
                screen.chat.onEvent(FollowUpClicked(FollowUp(FollowUpKind.SUGGESTION, Suggestion(state.inputText))))
                conversation.handleEvent(ConversationEvent.TextChanged(""))
            })
        }
    }
}

/**
 * The files attached to the message being written, each with its remove button, and the buttons that attach more: a
 * photo (the photo picker), a PDF or image file (the document picker) or a camera shot, written into a temp JPEG once
 * the camera permission is granted.
 */
@Composable
private fun AttachmentBar(conversation: ConversationComponent, attachments: Set<Attachment>, photos: ResultLauncher, files: ResultLauncher) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Holds the Uri a camera shot is written to, shared by the action that launches the camera and
    // the callback that takes its result.
    val captured = remember { mutableStateOf<Uri?>(null) }
    // TakePicture reports success as a Boolean, which goes to ConversationCallback along with the
    // captured holder.
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture(), ConversationCallback(conversation, captured, 1))
    // The permission result, granted or not, goes straight to the component.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), conversation::onCameraPermissionResult)
    // Keyed on the component, so effects are collected as long as this bar is composed, and
    // collection restarts for a new component.
    LaunchedEffect(conversation) {
        conversation.effects.collect { effect ->
            when (effect) {
                // The camera is launched by an action given the coroutine scope, the context, the
                // camera launcher and the captured holder.
                ConversationEffect.OpenCamera -> ScopedAction(scope, context, camera, captured, 0).invoke()
                is ConversationEffect.RequestPermission -> permission.launch(effect.permission)
                // Opens this app's page in the system settings, addressed by a package URI built
                // from its package name.
                ConversationEffect.OpenAppSettings -> context.startActivity(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
                )
            }
        }
    }
    Row(Modifier.fillMaxWidth()) {
        Button(PickFileAction(photos, 0)::invoke) { Text("Photo") }
        Button(PickDocumentAction(files, 1)::invoke) { Text("File") }
        // The camera button only opens the gate with the camera request; the launch happens when
        // an OpenCamera effect arrives above.
        Button({ conversation.openGate(GateActionPermissionRequest.Camera) }) { Text("Camera") }
    }
    attachments.forEach { attachment ->
        Row(Modifier.fillMaxWidth()) {
            Text(attachment.path, Modifier.weight(1f))
            // Each row removes its attachment by that attachment's fileUri.
            Button({ conversation.handleEvent(ConversationEvent.RemoveAttachment(attachment.fileUri)) }) { Text("Remove") }
        }
    }
}

/** The prompts suggested on the home screen; each acts through PromptEventHandler. */
private val PROMPTS = listOf(
    ValueHolder("Explain a concept", SuggestionType.Starter, "Explain how rainbows form", PromptKind.Ask),
    ValueHolder("Imagine", SuggestionType.Starter, null, PromptKind.Imagine),
    ValueHolder("Analyze a photo", SuggestionType.Starter, "What is in this photo?", PromptKind.Photo),
    ValueHolder("Summarize a file", SuggestionType.Trending, "Summarize this document", PromptKind.File),
    ValueHolder("Talk to Grok", SuggestionType.Trending, null, PromptKind.Voice),
    ValueHolder("Close", SuggestionType.Starter, null, PromptKind.Dismiss),
)

/**
 * A row of buttons, one for each PROMPTS entry, over an animated backdrop; a tap that passes the
 * timing check runs the handler with that prompt.
 */
@Composable
private fun PromptPanel(conversation: ConversationComponent, photos: ResultLauncher, files: ResultLauncher, voiceOpen: MutableState<Any?>) {
    // The handler is rebuilt on every recomposition; its voice action opens the voice component,
    // and voiceOpen is handed over with it.
    val handler = PromptEventHandler(conversation, photos, files, object : action.ClickAction {
        override fun invoke() = conversation.voiceComponent.open()
    }, voiceOpen)
    // The backdrop box matches the outer box's size, which the prompt row sets, so it sits behind
    // the buttons without enlarging the panel.
    Box(Modifier.fillMaxWidth()) {
        // The animated gradient backdrop behind the prompts.
        Box(Modifier.matchParentSize()) { AnimatedVisibility(true) { ComposableSingletons.content(this, currentComposer, 0) } }
        Row(Modifier.fillMaxWidth()) {
            // The remembered values sit at fixed positions in the loop, and PROMPTS never changes,
            // so each prompt keeps its own pair.
            PROMPTS.forEach { prompt ->
                // A second tap on a prompt within 300 ms of the last one that acted is ignored.
                val lastTap = remember { mutableStateOf<Any?>(null) }
                val acts = remember { mutableStateOf<Any?>(false) }
                Button({
                    // The check with 0 runs first and acts is read right after it; the check with
                    // 1 runs only for a tap that acts, before the handler.
                    TimeoutCheck(lastTap, acts, 0).invoke()
                    if (acts.value == true) {
                        TimeoutCheck(lastTap, acts, 1).invoke()
                        handler(prompt)
                    }
                }) { Text(prompt.label) }
            }
        }
    }
}

/** The chat, the conversation frame's page: its header and messages (ChatComposables.ChatContent). */
@Composable
fun ChatPage(chat: ChatComponent) {
    // The schedule state is remembered so that its list state, shared by the header bar and the
    // chat content, keeps the scroll position across recompositions.
    val scheduleState = remember { ScheduleState() }
    val chatState by chat.state.collectAsState()
    val typography = MaterialTheme.typography
    // The list scope uses an empty string when the chat has no conversation id, and it is rebuilt
    // on every recomposition from the current theme.
    val listScope = ChatListScope(
        chatState.conversationId?.value ?: "",
        ListConfig(typography.labelMedium, MaterialTheme.colorScheme.surface to MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(12.dp), PaddingValues(8.dp), true),
        MessageTextStyle(typography.bodyLarge),
    )
    // The header gets the item count and the same list state that the content scrolls.
    ChatHeaderBar(chatState.items.size, scheduleState.listState, enabled = true)
    // ChatContent is called with listScope as its receiver.
    with(listScope) { ChatContent(chat, scheduleState, PaddingValues(0.dp), Modifier) }
}
