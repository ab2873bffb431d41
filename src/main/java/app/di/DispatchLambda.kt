/*
 * Runs one of many small, unrelated bodies, chosen by caseIndex, so that a single function object
 * can stand in for each of them. Each body casts primary and secondary to the types it needs, and
 * a cast that does not match fails with an exception. Most bodies build and return a value, while
 * the rest act through their arguments and return Unit. Mutable state lives only in the objects
 * passed in, such as the style accumulator or the direction ref, so repeated calls on the same
 * instance can return different results.
 */
package app.di

import access.AccessLevel
import accounts.AccountStore
import background.BackgroundNode
import background.ContentNode
import builtins.SingletonSerializer
import cache.Registry
import com.google.android.gms.internal.measurement.N1_2
import core.Navigator
import core.dataFile
import dialog.DialogHandle
import editor.EditorController
import editor.EditorModel
import editor.EditorState
import events.EventSink
import gateway.GatewayConfig
import gateway.GatewayHost
import handlers.EventHandler
import hashing.HashedSet
import identity.UserScopeKey
import imagine.ImageTabActions
import imagine.ImageTabLoader
import imagine.ImageTabState
import imagine.ImageTabViewModel
import keys.EntryKey
import kinds.SealedKind
import kinds.SingletonKind
import kotlin.jvm.internal.Ref
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.animation.IndexedAction
import launch.LaunchContext
import launch.NavigationRequest
import locals.ContentLocals
import navigation.ConversationTarget
import navigation.DeepLinkTarget
import navigation.DefaultTarget
import navigation.EntryScreen
import navigation.ExternalTarget
import navigation.FallbackScreen
import navigation.GroupTarget
import navigation.HomeScreen
import navigation.ItemTarget
import navigation.LaunchTarget
import navigation.PromptScreen
import navigation.QueryContent
import navigation.Screen
import navigation.SectionTarget
import nodes.NodeDrawScope
import nodes.currentLocalValue
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import pipeline.Stage
import pipeline.StageRunner
import platform.InputController
import platform.InputControllerImpl
import platform.PlatformLocals
import platform.WindowState
import platform.WindowStateImpl
import progress.ProgressSource
import prompt.PromptInput
import ranges.SelectionRange
import render.SelectionOverlay
import render.TextRenderer
import routes.ScreenMapper
import routing.ActionCallback
import routing.NavigationOptions
import schema.ReferenceEntry
import schema.ResolvedSchema
import schema.Schema
import schema.SchemaEntry
import schema.ValueEntry
import scopes.ScopeProvider
import scroll.ScrollEvent
import scroll.ScrollLogic
import scroll.ScrollNode
import session.HeaderInterceptor
import sidebar.SidebarState
import state.ChangeRecorder
import state.StateValue
import state.ValueSource
import storage.StoreOwner
import styling.StyleAccumulator
import styling.StyleScope
import support.Resolvers
import text.TextOptions
import text.TextSource
import theme.ResolvedStyle
import values.SchemaValue
import values.ValueBox

/**
 * caseIndex picks the body, and every index outside 0 through 23, including negative ones, falls
 * through to the final branch.
 */
class DispatchLambda(val caseIndex: Int, val primary: Any?, val secondary: Any?) : () -> Any? {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Sends the dismiss event to the callback first, then hides the input controller only
            // when one was supplied; a non-null controller is cast to the concrete implementation.
            0 -> {
                (primary as (Any?) -> Any?).invoke(DismissEvent)
                val controller = secondary as InputController?
                if (controller != null) {
                    (controller as InputControllerImpl).hide()
                }
                Unit
            }
            // Builds a renderer with an empty list in its second position.
            1 -> TextRenderer(primary as TextSource, emptyList(), secondary as TextOptions)
            2 -> {
                // Calls onDismiss only when the state value is false, so a true value produces no
                // call at all.
                if (!((secondary as StateValue).value as Boolean)) {
                    (primary as DialogHandle).onDismiss.invoke()
                }
                Unit
            }
            3 -> {
                // Reads the current editor state and the session's selection at call time, and
                // both go into the overlay and the model.
                val value = (primary as ValueSource).value as EditorState
                val controller = secondary as EditorController
                val selection = controller.session.selection.value as SelectionRange
                val overlay = SelectionOverlay(selection, value)
                EditorModel(controller, value, overlay)
            }
            4 -> {
                val holder = secondary as com.google.firebase.messaging.q_2
                val schema = holder.Y as Schema
                // A null result from the function makes the whole case return null, and in that
                // case the entries are never read.
                val resolved = (primary as (Any?) -> Any?).invoke(schema) as SchemaValue?
                if (resolved != null) {
                    // Keeps the entries in order and turns each one into either its resolved
                    // reference or its stored value.
                    val values = (holder.Z as ArrayList<SchemaEntry>).map { entry ->
                        when (entry) {
                            is ReferenceEntry -> entry.reference.resolve()
                            is ValueEntry -> entry.value
                        }
                    }
                    ResolvedSchema(resolved, values)
                } else {
                    null
                }
            }
            5 -> {
                // With no accumulator present, the result is simply secondary.
                val accumulator = primary as StyleAccumulator?
                if (accumulator != null) {
                    val pending = accumulator.pending
                    // With no pending blocks, the stored current style is reused unchanged.
                    val resolved = if (pending.isEmpty()) {
                        accumulator.current
                    } else {
                        // Each pending block runs in list order on one scope seeded with the
                        // current style, so later blocks see the changes made by earlier ones.
                        val scope = StyleScope(accumulator.current)
                        for (i in 0 until pending.size) {
                            (pending[i] as (StyleScope) -> Any?).invoke(scope)
                        }
                        scope.style
                    }
                    // The resolved style is written back into current before it is returned.
                    accumulator.current = resolved
                    if (resolved != null) {
                        return resolved
                    }
                }
                // Reached when there is no accumulator or when the resolved style is null, and
                // secondary then serves as the fallback.
                secondary as ResolvedStyle?
            }
            6 -> {
                // The supplier is invoked right away, so the stage is created when this case runs
                // rather than when the runner uses it.
                val stage = (primary as () -> Any?).invoke() as Stage
                val function = secondary as (Any?, Any?) -> Any?
                StageRunner(stage, function)
            }
            7 -> {
                // The flag chooses between the full home stack and a single screen.
                val enabled = Resolvers.isEnabled((primary as LaunchContext).config)
                val target = secondary as LaunchTarget?
                val screens: List<Screen> = if (enabled) {
                    when (target) {
                        is ConversationTarget -> listOf(HomeScreen(id = target.id))
                        is ItemTarget -> listOf(HomeScreen(item = target))
                        is GroupTarget -> {
                            val home = HomeScreen(group = target)
                            // A query becomes a prompt screen that submits on its own, and no
                            // content adds nothing, so a group yields one or two screens.
                            val prompt = when (val content = target.content) {
                                is QueryContent -> PromptScreen(PromptInput(autoSubmit = true, text = content.query))
                                null -> null
                            }
                            listOfNotNull(home, prompt)
                        }
                        is DeepLinkTarget -> listOf(HomeScreen(), ScreenMapper.toScreen(target))
                        is SectionTarget -> listOf(HomeScreen(section = target))
                        is DefaultTarget, is ExternalTarget, null -> listOf(HomeScreen())
                    }
                } else {
                    // With the flag off, only an external target is mapped, and every other
                    // target, including null, gives the fallback screen.
                    if (target is ExternalTarget) listOf(ScreenMapper.toScreen(target)) else listOf(FallbackScreen)
                }
                screens
            }
            8 -> {
                val owner = primary as StoreOwner
                val context = owner.context
                val name = owner.settings.name
                // The file name joins the two parts with a dash, so "prefs" and a settings name of
                // "main" give "prefs-main".
                dataFile(context, (secondary as String) + "-" + name)
            }
            9 -> {
                val builder = OkHttpClient.Builder()
                val user = Resolvers.currentUser(secondary as AccountStore)
                val userId = user?.userId
                // Without a signed-in user id, the default scope key chooses the dependencies.
                val key = if (userId != null) UserScopeKey(userId) else UserScopeKey.DEFAULT
                val dependencies = (primary as ScopeProvider).scopeFor(key).dependencies
                val headerInterceptor = dependencies.headerInterceptor.get() as HeaderInterceptor
                val taggingInterceptor = dependencies.taggingInterceptor
                // listOfNotNull drops a null tagging interceptor, so the header interceptor is always added.
                for (interceptor in listOfNotNull<Interceptor>(headerInterceptor, taggingInterceptor)) {
                    builder.addInterceptor(interceptor)
                }
                builder.build()
            }
            // Resets the sidebar before navigating, so the home screen opens with a cleared
            // sidebar.
            10 -> {
                (primary as SidebarState).reset()
                val screens = arrayOf<Screen>(HomeScreen())
                val request = NavigationRequest(1, screens)
                val options = NavigationOptions()
                (secondary as Navigator).navigate(request, options)
                Unit
            }
            11 -> {
                ((primary as Registry).entries as HashMap<Any?, Any?>).remove(secondary as EntryKey)
                Unit
            }
            12 -> {
                val viewModel = primary as ImageTabViewModel
                val loader = ImageTabLoader(viewModel, null)
                // Passes a new loader built from the view model to N1_2.z together with the view
                // model's scope, and this happens before the access check on every call.
                N1_2.z(viewModel.scope, null, loader, 3)
                // Upsell access shows the introductory callback with "image_tab_nux" instead of
                // opening the tab.
                if (((secondary as StateValue).value as ImageTabState).access == AccessLevel.Upsell) {
                    (viewModel.callbacks.showNux as ActionCallback).invoke("image_tab_nux")
                } else {
                    ImageTabActions.openTab(viewModel, 1)
                }
                Unit
            }
            // True when the current progress, as an Int, equals the string length, for example 5
            // against "hello".
            13 -> ((primary as ProgressSource).current() as Number).toInt() == (secondary as String).length
            14 -> ValueBox((primary as (Any?) -> Any?).invoke(secondary))
            15 -> {
                val node = primary as ScrollNode
                node.controller.refresh()
                // The factor is 1 only while the node is active and its window is focused, and 2
                // otherwise.
                val factor = if (node.isActive && (currentLocalValue(node, PlatformLocals.Window) as WindowState as WindowStateImpl).isFocused()) 1 else 2
                val ref = secondary as Ref.IntRef
                val direction = ref.element
                // the sign flips on every call
                ref.element = direction * -1
                // With the ref at 1 and the factor at 2, this call returns 2 and the next returns
                // -2.
                factor * direction
            }
            16 -> ScrollLogic.dispatch(primary as ScrollLogic, secondary as ScrollEvent)
            17 -> listOf(Pair(primary as EventHandler, secondary as kotlin.jvm.internal.f_2))
            18 -> {
                // Both descriptors are built with no type parameter descriptors, and primary
                // supplies the serial name.
                val descriptors = arrayOf<SerialDescriptor>()
                val builder = SealedDescriptorBuilder(secondary as SealedSerializer, 0)
                buildSerialDescriptor(primary as String, SealedKind, *descriptors, builder = builder)
            }
            19 -> {
                val descriptors = arrayOf<SerialDescriptor>()
                val builder = IndexedAction(29, secondary as SingletonSerializer) as kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder.() -> Unit
                buildSerialDescriptor(primary as String, SingletonKind, *descriptors, builder = builder)
            }
            // The config id completes the file name, so an id of "7" gives "datagateway_config_7".
            20 -> dataFile((primary as GatewayHost).context, "datagateway_config_" + (secondary as GatewayConfig).id)
            21 -> {
                val set = primary as HashedSet
                val elements = set.elements
                val metadata = set.metadata
                // The last usable group index sits two below the metadata size, and an array
                // shorter than two words means no groups are scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        // Each metadata word holds eight one-byte slot markers, and slot k of
                        // group index maps to element index times 8 plus k.
                        var slots = metadata[index]
                        // groups without occupied slots are skipped
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // index minus lastIndex is negative before the last group, so the
                            // inverted value shifts down to 0 and count is 8; at the last group
                            // the inverted value is -1, which shifts down to 1 and gives 7.
                            val count = 8 - (index - lastIndex).inv().ushr(31)
                            for (slot in 0 until count) {
                                // A marker byte below 128, with its high bit clear, is treated as
                                // an occupied slot, and its element is recorded.
                                if ((slots and 0xffL) < 128L) {
                                    (secondary as ChangeRecorder).record(elements[(index shl 3) + slot])
                                }
                                slots = slots shr 8
                            }
                            // A count under 8 happens only in the last group, so the scan stops
                            // there.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // Groups skipped as empty still stop the loop once the last group is
                        // reached.
                        if (index == lastIndex) {
                            return Unit
                        }
                        index++
                    }
                }
                Unit
            }
            22 -> {
                (primary as EventSink).emit(secondary)
                Unit
            }
            23 -> {
                val node = primary as BackgroundNode
                val shape = node.shape
                val scope = secondary as NodeDrawScope
                // The outline is rebuilt from the current draw size, the layout direction and the
                // draw scope, and it replaces the stored one.
                node.outline = shape.createOutline(scope.drawScope.size, scope.layoutDirection, scope)
                Unit
            }
            else -> {
                // Reads the current content local for the node and stores it in the ref, so the
                // caller gets the value through the ref rather than through the return value.
                val local = ContentLocals.Current
                val value = currentLocalValue(secondary as ContentNode, local)
                (primary as Ref.ObjectRef<Any?>).element = value
                Unit
            }
        }
    }
}
