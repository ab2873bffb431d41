/*
 * Turns one untyped argument into a result, with the branch fixed by the `kind` given at
 * construction: 29 numbered branches plus a default. Each branch first casts `p0` to the type it
 * expects, so pairing a kind with the wrong argument type throws ClassCastException. The branches
 * map load states into the customize screen state, write semantics and layout values onto nodes,
 * fill in keyframe and serial-descriptor builders, build value objects from positional lists, and
 * read fields from holders and markdown nodes. Branches that only act on their argument return
 * Unit, and the others return the value they build.
 */
package app.customize

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import dimens.SizeDefaults
import errors.IllegalBranchException
import flags.ChatFlags
import flow.FlowUtils
import flow.StateFlowHolder
import json.DeferredDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted
import lambdas.IntProvider
import layout.Encoder2
import markdown.MarkdownNode
import model.ModelOption
import model.ModelScope
import model.ModelState
import motion.Easings
import app.load.LoadError
import app.load.LoadState
import app.load.Loaded
import app.load.Loading
import semantics.Node
import semantics.NodeKeys
import semantics.NodeVisitor
import semantics.NodeWriter
import semantics.invalidate
import semantics.reset
import semantics.setRole
import settings.ChatSettings
import app.grok.recentlydeleted.State
import style.StyleInfo
import style.StyleSpec
import style.StyleWrapper
import ui.ColorDefaults
import ui.DimensionDefaults
import ui.Event
import ui.ItemSpacing
import ui.TripleValue

/**
 * `kind` is never checked, so any value outside 0 to 28 falls through to the default branch, which
 * expects a StateFlowHolder.
 */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // A failure is rewrapped with null fields and Loading stays Loading. Any other
                // subtype throws IllegalBranchException.
                when (val result = p0 as LoadState<*>) {
                    is Loaded -> {
                        // The loaded payload must be a UiState. For example, with presets whose
                        // ids are a and b and selectedId b: isEnabled is true, only b's item is
                        // marked selected, and the instruction comes from b. If selectedId is null
                        // or matches no preset, isEnabled is false, no item is selected and the
                        // instruction is emptyState. With duplicate ids, every matching item is
                        // marked selected, but the instruction comes from the first match only.
                        val state = result.value as UiState

                        Loaded(
                            CustomizeState(
                                isEnabled = state.presets.firstOrNull {
                                    it.id == state.selectedId
                                } != null,
                                presets = state.presets.map {
                                    PresetItem(
                                        id = it.id,
                                        type = toUiState(it),
                                        isSelected = it.id == state.selectedId
                                    )
                                },
                                instruction = state.presets.firstOrNull { it.id == state.selectedId }?.let { itemState ->
                                    Instruction(
                                        itemState.prompt,
                                        itemState.isCustom
                                    )
                                } ?: emptyState
                            )
                        )
                    }

                    is LoadError -> LoadError(null, null)
                    is Loading -> Loading
                    else -> throw IllegalBranchException()
                }
            }

            1 -> {
                // packedSize() holds two 32-bit halves in one Long, and shr(32).toInt() keeps the
                // high half. For example, a packed value of 0x000000C8_00000064 writes 200 as the
                // width.
                with(p0 as Encoder2) {
                    encode(
                        key = ItemSpacing.width,
                        value = layoutInfo().packedSize().shr(32).toInt()
                    )
                    // The fraction is always written as 0f, whatever the layout.
                    encode(
                        key = ItemSpacing.fraction,
                        value = 0f
                    )
                }

                Unit
            }

            2 -> {
                p0 as Event

                true
            }

            3 -> {
                (p0 as Node).setRole(role = 0)

                Unit
            }

            4 -> {
                (p0 as Node).reset()

                Unit
            }

            5 -> {
                (p0 as Node).reset()

                Unit
            }

            // Returns the argument unchanged, but only if it is an Int.
            6 -> {
                p0 as Int

                p0
            }

            7 -> {
                NodeKeys.range.visit(
                    p0 as Node,
                    NodeVisitor(
                        IntProvider(20),
                        false,
                        IntProvider(20)
                    )
                )

                Unit
            }

            8 -> {
                (p0 as Node).setRole(role = 0)

                Unit
            }

            9 -> {
                (p0 as Node).setRole(role = 0)

                Unit
            }

            // One cycle lasts 6000 ms. Each quarter turn takes 300 ms and is then held for 1200
            // ms, ending at 360 degrees at 6000 ms. Only the keyframe at 300 carries
            // Easings.keyframeEasing, and the other segments keep the spec's default easing.
            10 -> {
                with(p0 as KeyframesSpec.KeyframesSpecConfig<Float>) {
                    durationMillis = 6000

                    90f at 300 with Easings.keyframeEasing

                    90f at 1500

                    180f at 1800

                    180f at 3000

                    270f at 3300

                    270f at 4500

                    360f at 4800

                    360f at 6000
                }

                Unit
            }

            11 -> {
                p0 as ModelScope
                ColorDefaults.defaultColor

                Unit
            }

            12 -> {
                p0 as Node
                DimensionDefaults.defaultSize

                Unit
            }

            13 -> {
                (p0 as Node).invalidate()

                Unit
            }

            14 -> {
                (p0 as Node).invalidate()

                Unit
            }

            15 -> {
                // The key is set with Unit as its value, so only its presence on the node carries
                // meaning.
                with(p0 as NodeWriter) {
                    set(
                        key = NodeKeys.flag,
                        value = Unit
                    )
                }

                Unit
            }

            16 -> {
                // Expects at least three elements in the order Int, Int, Boolean. A shorter list
                // throws IndexOutOfBoundsException, and a wrong element type throws
                // ClassCastException.
                p0 as List<*>

                TripleValue(
                    p0[0] as Int,
                    p0[1] as Int,
                    p0[2] as Boolean
                )
            }

            // A null value in the holder is passed through as null.
            17 -> {
                (p0 as StateFlowHolder).value as ChatSettings?
            }

            // A null argument is replaced by settings with every flag false before it is turned
            // into a flow, so the flow is never built from null.
            18 -> {
                (p0 as ChatSettings? ?: ChatSettings(
                    false,
                    ChatFlags(
                        false,
                        false,
                        false
                    )
                )).let { v ->
                    with(FlowUtils) {
                        v.toFlow()
                    }
                }
            }

            19 -> {
                // The order of the element calls fixes their descriptor indices as 0 to 4. Each
                // element's descriptor is a DeferredDescriptor over IntProvider values 21 to 25.
                with(p0 as ClassSerialDescriptorBuilder) {
                    element(
                        elementName = "JsonPrimitive",
                        descriptor = DeferredDescriptor(
                            IntProvider(21)
                        ),
                        annotations = emptyList(),
                        isOptional = false
                    )
                    element(
                        elementName = "JsonNull",
                        descriptor = DeferredDescriptor(
                            IntProvider(22)
                        ),
                        annotations = emptyList(),
                        isOptional = false
                    )
                    element(
                        elementName = "JsonLiteral",
                        descriptor = DeferredDescriptor(
                            IntProvider(23)
                        ),
                        annotations = emptyList(),
                        isOptional = false
                    )
                    element(
                        elementName = "JsonObject",
                        descriptor = DeferredDescriptor(
                            IntProvider(24)
                        ),
                        annotations = emptyList(),
                        isOptional = false
                    )
                    element(
                        elementName = "JsonArray",
                        descriptor = DeferredDescriptor(
                            IntProvider(25)
                        ),
                        annotations = emptyList(),
                        isOptional = false
                    )
                }

                Unit
            }

            20 -> {
                (p0 as Map.Entry<*, *>).let { entry ->
                    val key = entry.key as String
                    // printQuoted writes the key as a quoted, escaped JSON string, and the value
                    // follows through its toString. For example, the key a with the primitive 1
                    // gives "a":1.
                    val value = entry.value as JsonElement

                    val builder = StringBuilder()
                    builder.printQuoted(key)
                    builder.append(':').append(value).toString()
                }
            }

            21 -> {
                p0 as Node
                SizeDefaults.value

                Unit
            }

            22 -> {
                p0 as List<*>

                // Both list elements must be non-null, or `!!` throws NullPointerException. Only
                // the first element goes into the result.
                val isAvailable = (p0[0] as Boolean?)!!
                (p0[1] as ModelOption?)!!

                ModelState(
                    isAvailable = isAvailable
                )
            }

            23 -> {
                p0 as Int

                StyleWrapper(
                    header = p0
                )
            }

            24 -> {
                p0 as List<*>

                // Both elements must be non-null: StyleInfo at index 0 and the debug Boolean at
                // index 1.
                val info = (p0[0] as StyleInfo?)!!
                val showDebug = (p0[1] as Boolean?)!!

                StyleSpec(
                    info.value,
                    showDebug
                )
            }

            25 -> {
                with(p0 as NodeWriter) {
                    set(
                        key = NodeKeys.marker,
                        value = Unit
                    )
                }

                Unit
            }

            26 -> {
                // Converts a 128 dp square to pixels at the given density. For example, at density
                // 2.0 it gives 256 by 256.
                with(p0 as Density) {
                    IntSize(
                        128.dp.roundToPx(),
                        128.dp.roundToPx()
                    )
                }
            }

            27 -> {
                (p0 as MarkdownNode).content.text
            }

            28 -> {
                (p0 as MarkdownNode).content.label
            }

            else -> (p0 as StateFlowHolder).value as State?
        }
    }
}
