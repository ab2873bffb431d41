package app.ui

import accessibilitycompat.AccessibilityApi33
import android.os.Build
import android.os.Parcel
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.Lifecycle
import canvasrender.CanvasHolder
import chat.ChatEvent
import app.chat3.ChatMessage
import chat.ChatState2
import chat.MediaSlot
import app.chat.ResponseType as MessageAction
import chat.MessageEvent
import app.chat3.RichTextStyle
import content.RenderFrame
import content.StepMapping
import conversions.TimestampConversions
import drawcache.DrawBlock
import drawcache.DrawCacheScope
import drawing.DrawableScope
import effects.DisposableResult
import engine.ComposeEngine
import engineevents.EventEngine
import app.effects.ImageFeedComponent
import feedevents.ActionClicked
import feedevents.FeedbackActionClicked
import focus.FocusState
import focus.FocusStateImpl
import frames.FrameState
import geometry.SizeHolder
import graphics.BrushHolder
import graphics.CanvasInterop
import graphics.GenericOutline
import graphics.Outline
import graphics.OutlineDrawing
import graphics.Shape
import grok_api.Response
import imagefeed.FeedbackAction
import app.chat3.FeedbackClicked
import imagefeed.FeedbackSheetState
import imagefeed.MainMedia
import imagefeed.OnImageAction
import imagefeed.PermissionState
import imagefeed.PermissionUpdate
import imagefeed.VideoGenerationState
import imagemodel.ImageWithPrompt
import app.effects.ImageFeedEventHandler
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt
import java.util.Collections
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import layers.RenderLayer
import layout.LayoutDrawScope
import listeners.ServicesListenerAdapter
import loadstate.FailureResult
import loadstate.SuccessResult
import mapping.ResponseMapping
import media.MediaItem
import player.ComposeHolder
import playeritems.ComposeListener
import runtime.ChatState
import runtime.MutableState
import runtime.RunState
import app.settings.SettingsViewModel
import settings.SettingsViewModelFeedback
import textinput.CommitTextCommand
import textinput.DeleteAllCommand
import textinput.DeleteSurroundingTextCommand
import textinput.DeleteSurroundingTextInCodePointsCommand
import textinput.EditCommand
import textinput.FinishComposingTextCommand
import textinput.SetComposingRegionCommand
import textinput.SetComposingTextCommand
import textinput.SetSelectionCommand
import toggles.ToggleListener
import units.Density
import units.Dimens
import units.PixelSize
import viewer.ControllerListener
import viewer.ControllerState
import viewer.ViewerState
import widgets.ColorUtilsHolder
import widgets.FocusHandler
import widgets.ZoomNode

/**
 * One callback shared by many call sites: [kind] selects the behaviour,
 * [first] and [second] hold the values it works with.
 */
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?) -> Any? {

    /**
     * Builds the kind-2 size callback: the viewer state goes into first and the size state into
     * second, and node is not kept.
     */
    constructor(node: ZoomNode, viewerState: ViewerState, size: MutableState<SizeHolder>) : this(2, viewerState, size)

    /**
     * Dispatches on kind, and each branch casts arg, first and second to the types it expects, so
     * a kind paired with the wrong values fails with a ClassCastException at the first cast.
     * Branches that only cause side effects return Unit. The others return the value they build: a
     * draw result, a string, a copied message, a parcel value or a DisposableResult.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // Lifecycle observer: on ON_RESUME it seeds each state from the manager's current
            // flags and then registers the matching listener, so the UI starts from the right
            // value before any change is reported; every other event is ignored.
            0 -> {
                if ((arg as Lifecycle.Event) == Lifecycle.Event.ON_RESUME) {
                    val context = first as ComponentContext
                    val manager = second as AccessibilityManager
                    context.mUseAnimatedList.value = manager.isEnabled
                    // The context itself is the accessibility state listener, so it must be
                    // registered after its value is seeded to avoid a stale first reading.
                    manager.addAccessibilityStateChangeListener(context)
                    val touchListener = context.mTouchExplorationStateChangeListener
                    // The touch exploration listener is optional; when it is null only the general
                    // accessibility flag is tracked.
                    if (touchListener != null) {
                        touchListener.enabled.value = manager.isTouchExplorationEnabled
                        manager.addTouchExplorationStateChangeListener(touchListener)
                    }
                    // The services listener API exists only from API level 33, so on older devices
                    // its two flags are never set or watched.
                    if (Build.VERSION.SDK_INT >= 33) {
                        val servicesListener = context.mExtraTouchExplorationStateChangeListener
                        if (servicesListener != null) {
                            servicesListener.primaryEnabled.value = ComponentContext.isPrimaryServiceEnabled(manager)
                            servicesListener.secondaryEnabled.value = ComponentContext.isSecondaryServiceEnabled(manager)
                            // The listener is wrapped by ServicesListenerAdapter before
                            // registration, and the two flags are read from the manager just
                            // before it.
                            AccessibilityApi33.addServicesStateChangeListener(
                                manager,
                                ServicesListenerAdapter.wrap(servicesListener)
                            )
                        }
                    }
                }
                Unit
            }
            // Focus callback: hands the focus state and handler to a FocusChangeJob started in the
            // given scope and returns at once, without waiting for the job.
            1 -> {
                val focusState = arg as FocusState
                val handler = second as FocusHandler
                val job = FocusChangeJob(focusState, handler, null)
                (first as CoroutineScope).launch(block = job)
                Unit
            }
            // Scales the measured size by the viewer's current scale and publishes it. For
            // example, a 100×50 size at scale 2 becomes 200×100, packed as the raw float bits of
            // 200 shifted left 32 bits OR'd with the bits of 100.
            2 -> {
                val size = arg as SizeHolder
                val scale = ((first as ViewerState).scale.value as Number).toFloat()
                // The size is packed into one long: width in the high 32 bits, height in the low 32 bits.
                val width = Float.fromBits((size.packedValue shr 32).toInt()) * scale
                val height = Float.fromBits((size.packedValue and 0xffffffffL).toInt()) * scale
                val target = second as MutableState<SizeHolder>
                // The target is written only when either scaled dimension differs, so calling
                // again with the same size and scale leaves the state untouched.
                if (Float.fromBits((target.value.packedValue shr 32).toInt()) != width ||
                    Float.fromBits((target.value.packedValue and 0xffffffffL).toInt()) != height
                ) {
                    // Height bits are masked to 32 bits before the OR so that a sign-extended
                    // negative float cannot overwrite the width half.
                    val packed = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
                    target.value = SizeHolder(packed)
                }
                Unit
            }
            // Draw-cache builder: the outline is created here from the cache's size and layout
            // direction, and the kind-4 callback only draws that captured outline. The value
            // returned is whatever scope.onDraw returns.
            3 -> {
                val scope = arg as DrawCacheScope
                val size = scope.params.size
                val layoutDirection = scope.params.layoutDirection
                val outline = (first as Shape).createOutline_Pq9zytI(size, layoutDirection, scope)
                val colorHolder = second as ColorUtilsHolder
                val draw = SwitchLambda(4, outline, colorHolder)
                scope.onDraw(DrawBlock(draw, 0))
            }
            // Reads the color at draw time, not when the outline is built, so a color change needs
            // no new outline.
            4 -> {
                val scope = arg as DrawableScope
                val color = (second as ColorUtilsHolder).color()
                OutlineDrawing.drawOutline(scope, first as Outline, color)
                Unit
            }
            // Starts the feedback submission in the view model's scope and then sets the boolean
            // state to false straight away; it does not wait for the job to finish or succeed.
            5 -> {
                val feedback = arg as String
                val viewModel = first as SettingsViewModel
                val job = SettingsViewModelFeedback(viewModel, feedback, null)
                viewModel.scope.launch(block = job)
                (second as MutableState<Boolean>).value = false
                Unit
            }
            // Passes the answer, the callback and the chosen text to the multiple-choice helper
            // and returns its result.
            6 -> {
                val value = arg as String
                MultipleChoiceQuestionKt.f(first as Answer, second as (Any?) -> Any?, value)
            }
            // Completion handler that records why the owner shut down, under the owner's lock so
            // the close cause and state change together.
            7 -> {
                val owner = first as ChatState
                var cause = second as Throwable?
                var error = arg as Throwable?
                synchronized(owner.lock) {
                    // With a cause and a non-cancellation error, the error is attached to the
                    // cause as suppressed. For example, an IOException cause plus an
                    // IllegalStateException error stores the IOException carrying the other, while
                    // a CancellationException error is dropped and the cause is stored alone.
                    if (cause != null) {
                        if (error != null) {
                            if (error is CancellationException) {
                                error = null
                            }
                            if (error != null) {
                                cause.addSuppressed(error)
                            }
                        }
                    } else {
                        cause = null
                    }
                    owner.closeCause = cause
                    // The state moves to ShutDown in every path, including when no cause is
                    // recorded.
                    owner.state.value = RunState.ShutDown
                }
                Unit
            }
            8 -> {
                // Describes an edit command for logging; the command equal to [first] is marked with " > ".
                val command = arg as EditCommand
                // Identity comparison, so only the very instance held in first gets the marker,
                // not an equal copy.
                val prefix = if (first === command) " > " else "   "
                // Commit and composing-text commands report the text length instead of the text,
                // so typed content does not end up in the description.
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${command.text.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${command.text.text.length}, newCursorPosition=${command.newCursorPosition})"
                    is SetSelectionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetComposingRegionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> {
                        // Classes without a simple name, such as anonymous ones, fall back to a
                        // fixed placeholder.
                        val name = command::class.simpleName
                        "Unknown EditCommand: " + (name ?: "{anonymous EditCommand}")
                    }
                }
                prefix + description
            }
            // Lightbox action: wraps the action with the media's image, the Lightbox source and,
            // when the media has video state, its current value, then sends the event to the
            // callback.
            9 -> {
                val action = arg as OnImageAction
                val media = second as MainMedia
                val image = media.image
                val source = ImageFeedEventHandler.Lightbox
                val videoState = media.videoState
                // The video state is read as a value here, so the event carries a snapshot rather
                // than the state holder.
                val video = if (videoState != null) videoState.value() as VideoGenerationState? else null
                val event = ActionClicked(action, image, source, video)
                (first as (Any?) -> Any?).invoke(event)
                Unit
            }
            // Feedback from the sheet sent to the feed component as an ActionClicked event. Image,
            // video and source all come from the sheet, and the FeedbackAction pairs the click
            // with that sheet.
            10 -> {
                val feedback = arg as FeedbackClicked
                val sheet = second as FeedbackSheetState
                val action = FeedbackAction(feedback, sheet)
                val video = sheet.videoGeneration
                val image = sheet.image
                val source = sheet.source
                val event = ActionClicked(action, image, source, video)
                (first as ImageFeedComponent).onEvent(event)
                Unit
            }
            // Same inputs as kind 10, but it builds a FeedbackActionClicked without a source and
            // sends it to a plain callback instead of the component.
            11 -> {
                val feedback = arg as FeedbackClicked
                val sheet = second as FeedbackSheetState
                val image = sheet.image
                val action = FeedbackAction(feedback, sheet)
                val video = sheet.videoGeneration
                val event = FeedbackActionClicked(image, action, video)
                (first as (Any?) -> Any?).invoke(event)
                Unit
            }
            // Converts the pixel height to a Dimens through the density. For example, a packed
            // value whose low 32 bits hold 50 passes 50 to the density conversion, and the width
            // half is ignored.
            12 -> {
                // The height sits in the low 32 bits of the packed size.
                val height = ((arg as PixelSize).packedValue and 0xffffffffL).toInt()
                val value = (first as Density).toDimensValue(height)
                (second as (Any?) -> Any?).invoke(Dimens(value))
                Unit
            }
            // Focus callback that reports the media item while focused and null once focus is
            // lost, so the receiver can clear its selection.
            13 -> {
                val focusState = arg as FocusState
                // The cast to FocusStateImpl fails for any other FocusState implementation.
                val media = if ((focusState as FocusStateImpl).isFocused()) second as MediaItem? else null
                (first as (Any?) -> Any?).invoke(media)
                Unit
            }
            // Forwards the action with its image; when there is no image the callback is not
            // called.
            14 -> {
                val action = arg as OnImageAction
                val image = first as ImageWithPrompt?
                if (image != null) {
                    (second as (Any?, Any?) -> Any?).invoke(image, action)
                }
                Unit
            }
            // Makes the given item the holder's only playback item and starts the engine. Order
            // matters: the current item is set, mode 1 is applied, and the singleton list is
            // installed before prepare and start.
            15 -> {
                val holder = first as ComposeHolder
                val item = second as ComposeListener
                holder.currentItem.set(item)
                // The engine is fetched from the provider at each step and cast to ComposeEngine
                // or EventEngine as each call needs.
                val provider = holder.engineProvider
                (provider.get() as ComposeEngine).setMode(1)
                val engine = provider.get() as ComposeEngine
                engine.checkThread()
                val items = Collections.singletonList(item)
                engine.checkThread()
                engine.setItems(items)
                (provider.get() as ComposeEngine).prepare()
                (provider.get() as EventEngine).start()
                // Returns a DisposableResult of kind 5 over the same holder and item, for the
                // caller to dispose.
                DisposableResult(5, holder, item)
            }
            // Toggle handler: the listener sees the new checked value before the callback does.
            16 -> {
                val checked = arg as Boolean
                (first as ToggleListener).onToggle(checked)
                (second as (Any?) -> Any?).invoke(checked)
                Unit
            }
            // Forwards the action and then runs the no-argument callback, in that order.
            17 -> {
                val action = arg as OnImageAction
                (first as (Any?) -> Any?).invoke(action)
                (second as () -> Any?).invoke()
                Unit
            }
            // Pairs the permission state with a done flag that is true only when the status is a
            // SuccessResult or FailureResult; any other status, null included, gives false.
            18 -> {
                val permission = arg as PermissionState
                val status = second
                val done = status is SuccessResult || status is FailureResult
                val update = PermissionUpdate(permission, done)
                (first as (Any?) -> Any?).invoke(update)
                Unit
            }
            // Returns a copy of the message whose response is a new image response with an empty
            // message, taking order and score from the chat state.
            19 -> {
                val message = arg as ChatMessage
                val type = MessageAction.IMAGE_RESPONSE
                val chatState = first as ChatState2
                val order = chatState.order
                // The image list is copied, so later changes to the source ArrayList do not reach
                // the message.
                val images = (second as ArrayList<*>).toList()
                val score = chatState.score
                message.copy(
                    response = RichTextStyle(
                        message = "",
                        responseType = type,
                        order = order,
                        score = score,
                        images = images,
                    )
                )
            }
            // Sets the response and parent ids from the server response on the style held in
            // first, and attaches the result to a copy of the message; a missing parent id becomes
            // an empty string.
            20 -> {
                val message = arg as ChatMessage
                val response = second as Response
                val responseId = response.response_id
                val parentResponseId = response.parent_response_id
                val parent = parentResponseId ?: ""
                message.copy(
                    response = (first as RichTextStyle).copy(
                        responseId = responseId,
                        parentResponseId = parent,
                    )
                )
            }
            // Merges a text response into the message. When the message already has a response,
            // that response is copied, so its order, score and thinking start time stay. Otherwise
            // a new one is built, with order and score taken from the chat state and the start
            // time taken from the response.
            21 -> {
                val message = arg as ChatMessage
                val response = first as Response
                val current = message.response
                val chatState = second as ChatState2
                // Both branches take attachments, references and metadata from the chat state's
                // request context, not from the response.
                val updated = if (current != null) {
                    val responseId = response.response_id
                    val parentResponseId = response.parent_response_id
                    val parent = parentResponseId ?: ""
                    val type = MessageAction.TEXT_RESPONSE
                    val request = chatState.requestContext
                    val attachments = request.attachments
                    val text = response.message
                    val thinkingTrace = response.thinking_trace
                    val steps = StepMapping.toStepList(response.steps)
                    val extras = ResponseMapping.extrasOf(response)
                    val thinkingEnd = response.thinking_end_time
                    // Thinking times are converted only when present; a null instant stays null.
                    val thinkingEndTime = if (thinkingEnd != null) TimestampConversions.fromInstant(thinkingEnd) else null
                    val metadata = request.metadata
                    current.copy(
                        responseId = responseId,
                        message = text,
                        thinkingTrace = thinkingTrace,
                        thinkingEndTime = thinkingEndTime,
                        responseType = type,
                        attachments = attachments,
                        references = request.references,
                        parentResponseId = parent,
                        steps = steps,
                        extras = extras,
                        metadata = metadata,
                    )
                } else {
                    val responseId = response.response_id
                    val text = response.message
                    val thinkingTrace = response.thinking_trace
                    val type = MessageAction.TEXT_RESPONSE
                    val request = chatState.requestContext
                    val attachments = request.attachments
                    val parentResponseId = response.parent_response_id
                    val parent = parentResponseId ?: ""
                    val order = chatState.order
                    val score = chatState.score
                    val steps = StepMapping.toStepList(response.steps)
                    val extras = ResponseMapping.extrasOf(response)
                    val thinkingStart = response.thinking_start_time
                    val thinkingStartTime = if (thinkingStart != null) TimestampConversions.fromInstant(thinkingStart) else null
                    val thinkingEnd = response.thinking_end_time
                    val thinkingEndTime = if (thinkingEnd != null) TimestampConversions.fromInstant(thinkingEnd) else null
                    val metadata = request.metadata
                    val references = request.references
                    RichTextStyle(
                        responseId = responseId,
                        message = text,
                        thinkingTrace = thinkingTrace,
                        thinkingStartTime = thinkingStartTime,
                        thinkingEndTime = thinkingEndTime,
                        responseType = type,
                        attachments = attachments,
                        references = references,
                        parentResponseId = parent,
                        order = order,
                        score = score,
                        steps = steps,
                        extras = extras,
                        metadata = metadata,
                    )
                }
                // Pending and error are cleared, so a message that receives a response no longer
                // shows as waiting or failed.
                message.copy(response = updated, pending = null, error = null)
            }
            // Reads the next value from the parcel with the given class loader and returns it;
            // each call moves the parcel forward.
            22 -> {
                (first as Parcel).readValue(second as ClassLoader?)
            }
            // Calls the two-argument callback with the stored value first and the incoming
            // argument second.
            23 -> {
                (first as (Any?, Any?) -> Any?).invoke(second, arg)
                Unit
            }
            // Opens a media list at the tapped item. Slots without media are skipped, and the
            // index is found in the filtered list. For example, slots [A, empty, B] and a tap on B
            // give [A, B] and index 1; an item not in the list gives -1.
            24 -> {
                val media = arg as MediaItem
                val items = ArrayList<MediaItem>()
                val iterator = (first as List<*>).iterator()
                while (iterator.hasNext()) {
                    val item = (iterator.next() as MediaSlot).media
                    if (item != null) {
                        items.add(item)
                    }
                }
                // indexOf uses equals and returns the first match, so duplicate items always
                // resolve to the earliest one.
                val index = items.indexOf(media)
                (second as (Any?, Any?) -> Any?).invoke(items, index)
                Unit
            }
            // Registers the listener with the controller and marks it active, then returns a
            // DisposableResult of kind 6 over the same pair for the caller to dispose.
            25 -> {
                val controller = first as ControllerState
                val listener = second as ControllerListener
                controller.registry.register(listener)
                controller.active.value = true
                DisposableResult(6, controller, listener)
            }
            // Wraps the chat event with its message and passes it to the callback.
            26 -> {
                val event = arg as ChatEvent
                val message = second as ChatMessage
                val messageEvent = MessageEvent(message, event)
                (first as (Any?) -> Any?).invoke(messageEvent)
                Unit
            }
            // Calls the callback once per entry in iteration order, each time with the same
            // argument first; an empty iterable makes no calls.
            27 -> {
                for (entry in first as Iterable<*>) {
                    (second as (Any?, Any?) -> Any?).invoke(arg, entry)
                }
                Unit
            }
            // Points the renderer at this draw pass's native canvas, with a fresh layer, then
            // draws the current frame, if there is one. With no frame the canvas is still set and
            // nothing is drawn.
            28 -> {
                val scope = arg as DrawableScope
                val canvas = CanvasInterop.nativeCanvas(scope.drawContext.canvas)
                val renderer = first as CanvasHolder
                renderer.canvas = canvas
                renderer.layer = RenderLayer(null, canvas)
                // The frame is read from state on each draw, so a new frame appears on the next
                // draw pass.
                val value = (second as FrameState).frame.value as RenderFrame?
                if (value != null) {
                    // Draw the frame scaled, then restore the renderer's previous layer and style.
                    val savedLayer = renderer.currentLayer()
                    val savedStyle = renderer.currentStyle()
                    // The canvas is scaled first, so the position is divided by the same scale.
                    // For example, left 100 at scale 2 draws at x 50, which lands back at 100
                    // pixels.
                    val scale = value.scale
                    val scaleFactor = scale.toDouble()
                    renderer.scale(scaleFactor, scaleFactor)
                    val style = value.style
                    if (style != null) {
                        renderer.setStyle(style)
                    } else {
                        // Frames without their own style are drawn with the default style rather
                        // than whatever the last frame left behind.
                        renderer.setStyle(RenderFrame.DEFAULT_STYLE)
                    }
                    val position = value.position
                    val x = position.left / scale
                    val y = position.top / scale
                    val root = value.root
                    // The root's vertical offset is added after the division, so it is in scaled
                    // units.
                    root.draw(renderer, x, y + root.verticalOffset)
                    // Layer and style are restored after drawing.
                    renderer.setLayer(savedLayer)
                    renderer.setStyle(savedStyle)
                }
                Unit
            }
            else -> {
                // Used for every kind not listed above: the content is drawn first, then the
                // outline's path is filled with the brush on top.
                val scope = arg as LayoutDrawScope
                scope.drawContent()
                scope.drawPath((first as GenericOutline).path, second as BrushHolder)
                Unit
            }
        }
    }
}
