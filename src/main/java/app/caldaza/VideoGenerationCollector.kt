/*
 * Routes each emitted value by kind to one of five handlers: an API result for a video generation
 * request, a focus flag that starts or stops a text input session, a pager index turned into a
 * month start time, a message event shown as text, and interaction events that update pressed,
 * hovered and focused flags. The four slots are cast to different types per kind, so an instance
 * must carry slot values that match its kind or the casts throw ClassCastException. For kind 0,
 * handleVideoResult writes its outcome into two holders from the slots instead of returning it.
 */
package app.caldaza

import ai.x.grok.image.work.VideoGenerationWorker
import calendar.CalendarSource
import dates.YearRange
import drawing.DrawInvalidation
import editing.EditCallbacks
import editor.EditorState
import endpoints.ApiEndpoints
import grok_api.AddResponseResponse
import indication.FlowState
import input.InputSessions
import interaction.CancelEvent
import interaction.FocusEvent
import interaction.HoverEnterEvent
import interaction.HoverExitEvent
import interaction.LayoutEvent
import interaction.PressEvent
import interaction.ReleaseEvent
import interaction.UnfocusEvent
import java.time.LocalDate
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import lists.ListScrollState
import logging.LogLevel
import logging.Loggers
import messages.MessageEvent
import messages.PrimaryMessage
import messages.SecondaryMessage
import messages.TertiaryMessage
import notices.MessageHost
import results.ApiFailure
import results.ApiResult
import results.ApiSuccess
import state.MutableIntCell
import textfield.TextInputState
import textinput.ImeConfig
import textinput.InputService
import textinput.InputSession
import videomodel.VideoModelInfo
import videopoll.VideoPollFailed
import videopoll.VideoPollFinished
import videopoll.VideoPollProgress
import videopoll.VideoPollResult
import videos.GeneratedVideo

/**
 * A [FlowCollector] shared by several call sites; [kind] selects which call site's
 * behaviour and captured values an instance carries.
 */
class VideoGenerationCollector(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    /** Discriminator: identifies which call site's inline payload fields this instance carries. */
    val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Kinds 0 to 3 have their own branches; 4 and any other value fall through to the
     * interaction-event branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // The emitted value must be an ApiResult; the first slot is the worker, the second the
            // request, the third the failure holder and the fourth the video holder.
            0 -> handleVideoResult(value as ApiResult)
            1 -> {
                val active = value as Boolean
                val inputState = first as TextInputState
                // Input starts only when the flag is true and the field has focus; a false flag or
                // lost focus both go to stopInput.
                if (active && inputState.hasFocus()) {
                    val editor = third as EditorState
                    val textValue = editor.currentValue()
                    val mapping = editor.mapping
                    // The ref is created empty so the edit callbacks can hold it before any
                    // session exists; it is filled only after startInput returns, so callbacks
                    // that fire before then see null.
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val onEditCommand = EditCallbacks(inputState.processor, inputState.onValueChange, sessionRef, 6)
                    val service = second as InputService
                    val platformService = service.platformService
                    val onImeAction = inputState.onImeAction
                    platformService.startInput(textValue, fourth as ImeConfig, onEditCommand, onImeAction)
                    val session = InputSession(service, platformService)
                    // The same session is stored on the service, in the callbacks' ref and on the
                    // input state, so all three agree on the active session.
                    service.currentSession.set(session)
                    sessionRef.element = session
                    inputState.session = session
                    InputSessions.afterInputStarted(inputState, textValue, mapping)
                } else {
                    InputSessions.stopInput(inputState)
                }
            }
            2 -> {
                (value as Number).toInt()
                val position = (first as ListScrollState).scrollPosition
                // The pager index counts months: twelve per year from the range's first year.
                val y = (position.indexState as MutableIntCell).intValue() / 12
                // Worked example: index 26 gives a year offset of 26 / 12 = 2 and a month of 26 %
                // 12 + 1 = 3, so the third month two years after the range's first year.
                val m = (position.indexState as MutableIntCell).intValue() % 12 + 1
                val y2 = (fourth as YearRange).first + y
                // The first day of that month is looked up, and its start in UTC milliseconds is
                // handed to the callback in the second slot.
                val repo = (third as CalendarSource).monthOf(LocalDate.of(y2, m, 1))
                (second as Function1<Any?, Any?>).invoke(repo.startUtcMillis)
            }
            3 -> {
                val event = value as MessageEvent
                // The three message kinds map to the first three slots in order; the fourth slot
                // is the host that displays the chosen text.
                val message = when (event.kind) {
                    PrimaryMessage -> first as String
                    SecondaryMessage -> second as String
                    TertiaryMessage -> third as String
                }
                (fourth as MessageHost).showMessage(message)
            }
            else -> {
                // Each slot holds a counter rather than a flag, so overlapping interactions of one
                // type balance out; for example two presses and one release leave the first
                // counter at 1 and isPressed stays true.
                val event = value as LayoutEvent
                val startHandle = third as Ref.IntRef
                val endHandle = second as Ref.IntRef
                val textHandle = first as Ref.IntRef
                // Despite its name, this flag records whether any of the three state flags
                // changed, so the block is invalidated at most once per event and only on a real
                // change.
                var pressed = false
                when (event) {
                    is PressEvent -> ++textHandle.element
                    is ReleaseEvent -> --textHandle.element
                    is CancelEvent -> --textHandle.element
                    is HoverEnterEvent -> ++endHandle.element
                    is HoverExitEvent -> --endHandle.element
                    is FocusEvent -> ++startHandle.element
                    is UnfocusEvent -> --startHandle.element
                    else -> {}
                }
                // A counter above zero means at least one interaction of that type is still
                // active; the third slot drives focus, the second hover and the first press.
                val anyText = textHandle.element > 0
                val anyEnd = endHandle.element > 0
                val anyStart = startHandle.element > 0
                val block = fourth as FlowState
                if (block.isPressed != anyText) { block.isPressed = anyText; pressed = true }
                if (block.isHovered != anyEnd) { block.isHovered = anyEnd; pressed = true }
                if (block.isFocused != anyStart) { block.isFocused = anyStart; pressed = true }
                if (pressed) DrawInvalidation.invalidate(block)
            }
        }
    }

    /**
     * Returns nothing: a failure is stored in the failure holder, the latest video in the video
     * holder, and progress goes to the worker.
     */
    suspend fun handleVideoResult(
        result: ApiResult,
    ) {
        val request = second as VideoGenerationInput
        val failureRef = third as Ref.ObjectRef<Throwable?>
        val resp = when (result) {
            is ApiSuccess -> result.value as AddResponseResponse
            is ApiFailure -> {
                // Only sinks whose minimum level admits Debug receive the failure, and the error
                // is stored before returning so the caller can see it.
                val failureSinks = Loggers.registry.values.filter { it.minLevel() <= LogLevel.Debug }
                val failureMessage = "Video generation failed for ${request.imageUrl}"
                for (sink in failureSinks) {
                    sink.debug("VideoGenerationWorker", failureMessage, result.error)
                }
                failureRef.element = result.error
                return
            }
        }
        val requestKey = request.imageUrl
        val worker = first as VideoGenerationWorker
        // Checks run in a fixed order: a model response means finished, no streaming response
        // means bare progress, a moderated stream means failure, a stream without a video URL
        // means progress only, and otherwise progress with a video.
        val pollResult: VideoPollResult = if (resp.model_response != null) {
            VideoPollFinished(null)
        } else {
            val streamResp = resp.streaming_video_generation_response
            if (streamResp == null) {
                VideoPollProgress()
            } else {
                val progressSinks = Loggers.registry.values.filter { it.minLevel() <= LogLevel.Debug }
                val progressMessage = "Video generation response for $requestKey: progress=${streamResp.progress}"
                for (sink in progressSinks) {
                    sink.debug("VideoGenerationWorker", progressMessage, null)
                }
                if (streamResp.moderated == true) {
                    val warnSinks = Loggers.registry.values.filter { it.minLevel() <= LogLevel.Warn }
                    val moderatedMessage = "Video generation was moderated for $requestKey"
                    for (sink in warnSinks) {
                        sink.warn("VideoGenerationWorker", null, moderatedMessage)
                    }
                    VideoPollFailed(VideoModeratedException())
                } else {
                    val progress = streamResp.progress
                    // Example: a progress of 45 becomes 0.45; a missing progress becomes 0.
                    val proc = if (progress != null) progress.toInt() / 100.0f else 0.0f
                    val videoUrl = streamResp.video_url
                    if (videoUrl == null) {
                        VideoPollProgress(progress = proc)
                    } else {
                        val videoId = streamResp.video_id
                        // The video URL and each audio URL are resolved against the API base URI,
                        // so relative paths become full URLs.
                        val resolvedUrl = ApiEndpoints.baseUri().resolve(videoUrl).toString()
                        val audioUrls = streamResp.audio_urls.map { ApiEndpoints.baseUri().resolve(it).toString() }
                        val modelName = streamResp.model_name
                        val mode = streamResp.mode
                        val video = GeneratedVideo(videoId, resolvedUrl, audioUrls, requestKey, modelName, mode)
                        val modelInfo = VideoModelInfo(modelName, mode)
                        val repository = worker.repository
                        // putIfAbsent keeps the first model info recorded for a URL, so later
                        // polls that return the same URL do not overwrite it.
                        repository.modelsByUrl.putIfAbsent(resolvedUrl, modelInfo)
                        VideoPollProgress(video, proc)
                    }
                }
            }
        }
        // A finished result leaves both holders and the worker's progress untouched.
        when (pollResult) {
            is VideoPollFinished -> return
            is VideoPollFailed -> {
                val failureSinks = Loggers.registry.values.filter { it.minLevel() <= LogLevel.Debug }
                val failureMessage = "Video generation failed for " + request.imageUrl
                for (sink in failureSinks) {
                    sink.debug("VideoGenerationWorker", failureMessage, pollResult.error)
                }
                // A moderated stream ends here with the moderation exception in the failure
                // holder.
                failureRef.element = pollResult.error
                return
            }
            is VideoPollProgress -> {
                val videoRef = fourth as Ref.ObjectRef<GeneratedVideo?>
                val progress = pollResult.progress
                // Progress is reported only when the result carries one; the case with no
                // streaming response is built without a progress argument.
                if (progress != null) {
                    worker.reportProgress(progress.toFloat())
                }
                val video = pollResult.video
                if (video != null) {
                    // The holder is overwritten only when a video is present, so a later
                    // progress-only result keeps the video found earlier.
                    videoRef.element = video
                }
            }
        }
    }
}
