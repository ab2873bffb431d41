/*
 * Holds Compose screens and pieces for a chat-style interface together with standalone helpers.
 * The camera screen feeds controller state into a container, the header shows either a tinted
 * image or a text label, the action chip picks its corner shape from selection flags, and the
 * quick-action row lays out a default or supplied list. The markdown hook turns link and inline
 * nodes into rich-text inline content and hands other nodes back to a fallback. The other helpers
 * cover recursive file deletion, reflective type equality, packing drag coordinates, reading a
 * domain from a gRPC error, lenient string templating and single-character capitalization; none of
 * them share state.
 */
package app.ui2

import android.net.Uri
import android.view.DragEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.actions.QuickAction
import app.actions.QuickActionItem
import app.actions.QuickActionType
import app.callbacks.CameraController
import app.chat3.ChatMessage
import app.chat3.SourceChip
import app.chat3.SourcePlaceholder
import app.icons.AppIcon
import app.icons.IconSpec
import app.label.LabelSurface
import app.markdown.InlineElement
import app.markdown.LinkElement
import app.markdown.MarkdownNode
import app.markdown.UrlDestination
import app.richtext.InlineContent
import app.richtext.InlineLabel
import app.richtext.InlineLabelChip
import app.richtext.LabelPlaceholder
import app.richtext.RichTextBuilder
import app.search.faviconUrl
import app.size.createDefaultColors
import app.theme.currentColors
import app.theme.currentTypography
import app.theme.currentWindowInfo
import app.ui.compose2.CameraContainer
import app.ui.compose2.CameraControls
import coil.compose.AsyncImage
import com.squareup.moshi.internal.Util.ParameterizedTypeImpl
import com.squareup.wire.GrpcException
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Arrays
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import okio.FileSystem
import okio.Path

@Composable
public fun CameraScreen(cameraController: CameraController, modifier: Modifier, onClick: () -> Unit, onCapture: (Uri) -> Unit) {
    // Collecting the controller's state flow here recomposes the screen on every change, so the
    // container always sees the current status and the controls get the live State object.
    val state = cameraController.state.collectAsState()
    val context = LocalContext.current
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // Captures go back to the controller together with onCapture, and start is handed the
        // current Context; this function does not decide when either one runs.
        CameraContainer(
            state.value.status,
            { capture -> cameraController.handleCapture(capture, onCapture) },
            onClick,
            { cameraController.start(context) },
            null,
            stringResource(2131820762),
        ) {
            CameraControls(cameraController, state)
        }
    }
}

@Composable
public fun ResultHeader(
    density: Density,
    title: String?,
    subtitle: String?,
    modifier: Modifier,
    style: CornerBasedShape = if (title == null) MaterialTheme.shapes.medium else MaterialTheme.shapes.small,
) {
    // Colors are built on every call, but only the image branch reads them, as the placeholder
    // color.
    val arg0 = createDefaultColors()
    // Only one branch draws: a non-null title shows an image, otherwise a non-blank subtitle shows
    // a label, and null or blank for both draws nothing. When nothing is passed for style it is
    // medium, since the label branch only runs when title is null.
    if (title != null) {
        // Slightly desaturated preview image
        val colorMatrix = ColorMatrix()
        colorMatrix.setToSaturation(0.8f)
        val clickedAction = modifier.alpha(0.7f).padding(horizontal = 2.dp)
        // The title string is used as the image model and the subtitle as its description. The
        // image is square, its side equal to the current text font size converted to dp through
        // the given density, so it lines up with the text around it.
        AsyncImage(
            model = title,
            contentDescription = subtitle,
            modifier = clickedAction
                .background(Color.White, MaterialTheme.shapes.extraSmall)
                .size(with(density) { LocalTextStyle.current.fontSize.toDp() })
                .clip(MaterialTheme.shapes.extraSmall),
            placeholder = ColorPainter(arg0.containerColor),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.colorMatrix(colorMatrix),
        )
    } else if (subtitle != null && !subtitle.isBlank()) {
        val arg0_3 = createDefaultColors()
        // This label uses the style parameter as its shape, and its end padding keeps it off
        // whatever follows it in a row.
        LabelSurface(modifier.padding(end = 4.dp), arg0_3, style) {
            Text(subtitle)
        }
    }
}

@Composable
public fun ActionChip(
    title: String,
    icon: IconSpec?,
    isSelected: Boolean,
    isHighlighted: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
) {
    // The top-start corner size of the small shape is used to square off the joined sides. For
    // example, a chip that is only selected keeps extraLarge corners at the start but gets this
    // smaller size on its top-end and bottom-end corners.
    val changed3 = currentWindowInfo().small.topStart
    // Selected and highlighted chips are joined to their neighbours on opposite sides
    val shape = if (isSelected && isHighlighted) {
        currentWindowInfo().large
    } else if (isSelected) {
        currentWindowInfo().extraLarge.copy(topEnd = changed3, bottomEnd = changed3)
    } else if (isHighlighted) {
        currentWindowInfo().extraLarge.copy(topStart = changed3, bottomStart = changed3)
    } else {
        currentWindowInfo().small
    }
    val backgroundColor = currentColors().surfaceVariant.copy(alpha = 0.3f)
    Column(
        modifier = modifier
            .clip(shape)
            .widthIn(min = 100.dp)
            .width(IntrinsicSize.Max)
            .height(IntrinsicSize.Max)
            .clickable(onClick = { onClick() })
            .background(backgroundColor, shape)
            .border(1.dp, currentColors().outline, shape)
            .padding(horizontal = 14.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AppIcon(icon, null, tint = currentColors().onSurface)
        val textStyle = currentTypography().bodyLarge
        Text(
            title,
            color = currentColors().onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle,
        )
    }
}

@Composable
public fun QuickActionsRow(
    modifier: Modifier,
    showCamera: Boolean,
    showCustomize: Boolean,
    actions: List<QuickAction> = buildList {
        // The default list keeps a fixed order: video, optional camera, voice, file, image edit,
        // optional customize. It therefore holds four to six actions, and it is built during
        // composition because stringResource must run there.
        add(QuickAction(QuickActionType.VIDEO_GEN, title = stringResource(2131821052)))
        if (showCamera) {
            add(QuickAction(QuickActionType.CAMERA, title = stringResource(2131820763)))
        }
        addAll(
            listOf(
                QuickAction(QuickActionType.VOICE, title = stringResource(2131821081)),
                QuickAction(QuickActionType.FILE, title = stringResource(2131820755)),
                QuickAction(QuickActionType.IMAGE_EDIT, stringResource(2131820805), stringResource(2131820804)),
            )
        )
        if (showCustomize) {
            add(QuickAction(QuickActionType.CUSTOMIZE, title = stringResource(2131820778)))
        }
    },
    onActionClick: (QuickAction) -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The lazy row scrolls sideways if the actions overflow, while the outer row only fills
        // the width and centers them vertically.
        LazyRow(
            contentPadding = PaddingValues(horizontal = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(actions) { action ->
                QuickActionItem(action, onActionClick)
            }
        }
    }
}

// Deletes everything below the directory, keeping the first failure and rethrowing it at the end
public fun FileSystem.deleteContents(directory: Path) {
    // If the directory does not exist, the call returns without error and treats it as already
    // empty.
    val files = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var exception: IOException? = null
    for (file in files) {
        try {
            // Children are emptied before the entry itself is deleted, because a non-empty
            // directory cannot be removed. If a child fails, the later delete of its parent will
            // usually fail too, but only the first error is kept.
            if (metadata(file).isDirectory) {
                deleteContents(file)
            }
            delete(file)
        } catch (e: IOException) {
            if (exception == null) {
                exception = e
            }
        }
    }
    if (exception != null) {
        throw exception
    }
}

public fun typesEqual(type: Type?, other: Type?): Boolean {
    // Identity comes first, so two nulls or the same instance are equal. If exactly one side is
    // null, the checks fall through to the final branch and return false.
    return if (type === other) {
        true
    } else if (type is Class<*>) {
        // A Class matches a GenericArrayType through component types, so String[] as a Class
        // equals a generic array whose component is String. A non-array Class has a null component
        // type and so never matches.
        if (other is GenericArrayType) typesEqual(type.componentType, other.genericComponentType) else type == other
    } else if (type is ParameterizedType) {
        if (!(other is ParameterizedType)) {
            return false
        }
        // ParameterizedTypeImpl instances give their argument array the same way
        val typeArguments: Array<Type>? = if (type is ParameterizedTypeImpl) {
            type.actualTypeArguments
        } else {
            type.actualTypeArguments
        }
        val arrayOfNulls: Array<Type>? = if (other is ParameterizedTypeImpl) {
            other.actualTypeArguments
        } else {
            other.actualTypeArguments
        }
        // Owner types are compared with this same function, but the raw types and the argument
        // arrays are compared with plain equals.
        typesEqual(type.ownerType, other.ownerType) && type.rawType == other.rawType && Arrays.equals(typeArguments, arrayOfNulls)
    } else if (type is GenericArrayType) {
        if (other is Class<*>) {
            // This mirrors the Class-to-generic-array case above, so the result is the same
            // whichever side is passed first.
            typesEqual(other.componentType, type.genericComponentType)
        } else {
            if (!(other is GenericArrayType)) {
                return false
            }
            typesEqual(type.genericComponentType, other.genericComponentType)
        }
    } else if (type is WildcardType) {
        if (!(other is WildcardType)) {
            return false
        }
        // Wildcards are equal only when both the upper and the lower bound arrays match element by
        // element.
        Arrays.equals(type.upperBounds, other.upperBounds) && Arrays.equals(type.lowerBounds, other.lowerBounds)
    } else {
        if (!(type is TypeVariable<*>)) {
            return false
        }
        if (!(other is TypeVariable<*>)) {
            return false
        }
        // Type variables are equal only when they share the same declaring element and name, so T
        // on two different classes are not equal.
        type.genericDeclaration === other.genericDeclaration && type.name == other.name
    }
}

// Packs the drag position the same way as a Compose Offset
public fun dragPosition(event: DragAndDropEvent): Long {
    val dragEvent = event.toAndroidDragEvent()
    val x = dragEvent.x
    val y = dragEvent.y
    // The raw float bits of x go into the high 32 bits and those of y into the low 32. For
    // example, x = 1.0f (0x3F800000) and y = 2.0f (0x40000000) give 0x3F80000040000000. Masking y
    // keeps its sign bit from spreading into x's half.
    return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}

public fun Throwable.extractSsoDomain(): String? {
    val pattern = Regex("unauthorized:sso-only-domain:([a-zA-Z0-9.-]+\\.[a-zA-Z]{2,})")
    // The result is null unless this is a GrpcException whose message matches the pattern. For
    // example, "unauthorized:sso-only-domain:example.com" yields "example.com", because group 1
    // needs a dot and a final label of at least two letters.
    return (this as? GrpcException)?.grpcMessage?.let { pattern.find(it) }?.let { it.groupValues[1] }
}

public fun ChatMessage?.appendNodeToRichText(
    sendEvent: Function1<*, *>,
    event: MarkdownNode,
    richTextStringBuilder: RichTextBuilder,
    defaultContent: () -> Int?,
): Int? {
    val message = this
    val value = event.element
    // A URL link or an inline element appends content and returns null, even if nothing was
    // appended, while every other node returns the fallback's result so the caller can render it
    // in the usual way.
    return when (value) {
        is LinkElement -> {
            val value2 = value.destination
            when (value2) {
                is UrlDestination -> {
                    val a = value2.url
                    // Nothing is appended when the URL, the message, its sources or the resolved
                    // link is missing.
                    if (a != null && message != null) {
                        val messageSources = message.sources
                        if (messageSources != null) {
                            val annotatedURLSpanLink = messageSources.resolveUrl(a)
                            // Label and icon of the source the link points to
                            val a_4: Pair<String?, String?>? = annotatedURLSpanLink?.let { link ->
                                val window = Uri.parse(link).authority.toString().removePrefix("www.").removePrefix("m.")
                                val xDomain2 = if (window.isBlank()) null else window
                                if (xDomain2 == "x.com") {
                                    // For x.com links, the label and icon come from the first post
                                    // whose id appears in the link, shown as "@username" with its
                                    // profile image. Without such a post, the code uses the
                                    // web-result lookup below.
                                    val filterTypingIndicator = messageSources.xPosts.firstOrNull { post -> link.contains(post.post_id, false) }
                                    if (filterTypingIndicator != null) {
                                        return@let Pair("@" + filterTypingIndicator.username, filterTypingIndicator.profile_image_url)
                                    }
                                }
                                val results = messageSources.webSearchResults
                                if (!results.isEmpty()) {
                                    // The icon is the favicon of the first search result whose URL
                                    // is contained in the link. With no match, or no results, the
                                    // chip keeps the domain label and has no icon.
                                    val result = results.firstOrNull { item -> link.contains(item.url, false) }
                                    Pair(xDomain2, if (result != null) faviconUrl(result) else null)
                                } else {
                                    Pair(xDomain2, null)
                                }
                            }
                            if (a_4 != null) {
                                val label = a_4.first
                                val iconUrl = a_4.second
                                // The original URL, not the resolved link, is the key for the
                                // inline content, and the chip also gets the URL and the message
                                // for its event callback.
                                richTextStringBuilder.appendInlineContent(
                                    a,
                                    InlineContent(SourcePlaceholder(11), 7, { SourceChip(iconUrl, label, sendEvent, a, message) })
                                )
                            }
                        }
                    }
                    null
                }

                else -> defaultContent.invoke()
            }
        }

        is InlineElement -> {
            val a = value.value
            // This InlineLabel is only passed to the placeholder, which sizes the space that
            // InlineLabelChip later fills.
            val label = InlineLabel(a, Color.DarkGray)
            richTextStringBuilder.appendInlineContent(a, InlineContent(LabelPlaceholder(29, label), 7, { InlineLabelChip(a) }))
            null
        }

        else -> defaultContent.invoke()
    }
}

// Replaces each %s in order; values without a placeholder are appended in brackets
public fun formatTemplate(template: String, vararg args: Any?): String {
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (i2 in values.indices) {
        val obj = values[i2]
        values[i2] = if (obj == null) {
            "null"
        } else {
            try {
                obj.toString()
            } catch (e: Exception) {
                // If toString throws, the value is shown as its class name and identity hash, the
                // failure is logged at WARNING, and formatting goes on without throwing.
                val objectToString = obj.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(obj))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    var i2 = 0
    var i3 = 0
    // The builder is presized with 16 extra characters per argument. This is only a capacity
    // guess, and the builder grows if the text is longer.
    val i4 = template.length + 16 * values.size
    val sb = java.lang.StringBuilder(i4)
    while (i2 < values.size) {
        // Only the exact text "%s" is matched, left to right, and there is no escape. For example,
        // formatTemplate("a %s b %s", 1) gives "a 1 b %s", because the spare placeholder stays as
        // text.
        val indexOf = template.indexOf("%s", i3)
        if (indexOf == -1) break
        sb.append(template, i3, indexOf)
        sb.append(values[i2])
        i3 = indexOf + 2
        i2++
    }
    sb.append(template, i3, template.length)
    // Values left over after the placeholders run out are appended in one bracketed list, so
    // formatTemplate("x %s", 1, 2, 3) gives "x 1 [2, 3]".
    if (i2 < values.size) {
        sb.append(" [")
        sb.append(values[i2])
        for (i6 in i2 + 1 until values.size) {
            sb.append(", ")
            sb.append(values[i6])
        }
        sb.append(']')
    }
    val obj2 = sb.toString()
    return obj2
}

public fun capitalizeChar(char: Char): String {
    var obj = char.toString().uppercase(Locale.ROOT)
    return if (obj.length > 1) {
        if (char != '\u0149') {
            obj = obj[0].toString() + obj.substring(1).lowercase(Locale.ROOT)
        }
        obj
    } else Character.toTitleCase(char).toString()
}

/**
 * Returns the platform DragEvent inside a Compose drag-and-drop event, for callers that need
 * fields such as the clip data or the raw coordinates.
 */
public fun androidDragEvent(event: DragAndDropEvent): DragEvent {
    return event.toAndroidDragEvent()
}
