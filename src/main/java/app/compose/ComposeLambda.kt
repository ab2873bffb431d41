/*
 * Renders many unrelated screen fragments through one Function3 class, whose integer kind picks
 * the composable body to run. Each instance carries two untyped slots, callback and state, and
 * each body casts them to the types it needs. The slot contents must therefore match the kind, or
 * a ClassCastException is thrown during composition. invoke wraps render in a composable lambda
 * and calls it with the receiver, composer and changed flags it is given; render dispatches on
 * kind and hands the receiver to bodies that need a scope, padding or index. Kinds 6 and 14 return
 * a Modifier, the others emit UI and return Unit.
 */
package app.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.appearance.AppearanceViewModel
import app.appearance.ThemePicker
import app.appearance.ThemeSelection
import app.attachments.Attachment
import app.attachments.ThumbnailShape
import app.banner.BannerComponent
import app.banner.BannerState
import app.base.PressCleanup
import app.common.BoundCall
import app.common.StateLambda
import app.components.AppTextField
import app.components.ProfileAvatar
import app.components.ProfileContent
import app.components.ProfileNameFields
import app.components.ProfileSettings
import app.components.SuggestionItem
import app.conversations.ListEvent
import app.conversations.SearchState
import app.editor.EditorComponent
import app.editor.EditorContent
import app.editor.EditorData
import app.editor.EditorHeader
import app.events.EventForwarder
import app.events.EventTrigger
import app.feedback.ErrorMessage
import app.feedback.EventEffect
import app.interaction.InteractionTarget
import app.items.ItemSheetState
import app.items.ItemsContent
import app.items.ItemsEvent
import app.items.ItemsScreenState
import app.items.SheetAction
import app.loading.LoadState
import app.loading.LoadingIndicator
import app.magnifier.OffsetVisibilityThreshold
import app.magnifier.SafeOffsetConverter
import app.markdown.MarkdownBox
import app.markdown.MarkdownLinkStyle
import app.markdown.MarkdownNode
import app.markdown.MarkdownScope
import app.markdown.MarkdownStyle
import app.markdown.MarkdownText
import app.markdown.currentStyle
import app.markdown.resolveStyle
import app.menus.MenuActions
import app.menus.MenuDismiss
import app.menus.OverflowMenu
import app.navigation.ChildStackHost
import app.navigation.RootComponent
import app.navigation.fadeTransition
import app.navigation.stackTransition
import app.pointer.PressGestureHandler
import app.preferences.PrivacySettingsComponent
import app.preferences.PrivacySettingsState
import app.preferences.SettingsAction
import app.preferences.SettingsLinkLabels
import app.preferences.SettingsLinkRow
import app.preferences.ToggleChange
import app.profile.DefaultUserProfileComponent
import app.profile.ProfileEvent
import app.profile.UserProfileState
import app.profile.model.UserProfile
import app.screens.ListLoadingFooter
import app.screens.RecurrenceEditor
import app.screens.RecurrenceTypePicker
import app.screens.SearchHeader
import app.screens.SectionDivider
import app.screens.ShareLinkList
import app.screens.ShareLinksFooter
import app.screens.ShareLinksPlaceholder
import app.screens.TaskEditorHeader
import app.settings.SettingsContainerScope
import app.shared.ItemActionsSheet
import app.shared.ItemDialog
import app.shared.ItemList
import app.shared.ListFooter
import app.shared.PrimarySheetAction
import app.shared.SecondarySheetAction
import app.shared.SwitchRow
import app.sharelinks.ShareLinkAction
import app.sharelinks.ShareLinkItem
import app.sharelinks.ShareLinksComponent
import app.sharelinks.ShareLinksContent
import app.sharelinks.ShareLinksEvent
import app.sharelinks.ShareLinksState
import app.suggestions.Suggestion
import app.tabs.TabDefaults
import app.tasks.Task
import app.tasks.TaskIcons
import app.tasks.recurrenceLabel
import app.tasks.upsert.ChildContent
import app.tasks.upsert.TaskUpsertComponent
import app.tasks.upsert.TaskUpsertState
import app.tasks.upsert.TaskUpsertTexts
import app.ui.buttons.AppButton
import app.ui.buttons.FilledButtonStyle
import app.ui.buttons.TextButtonStyle
import app.ui.icons.AppIcon
import app.ui.icons.AppIconAsset
import app.ui.icons.AppIcons
import app.ui.palette.ColorPalette
import app.ui.palette.LocalColorPalette
import app.ui.palette.LocalColorPaletteFactory
import app.ui.spacing.SpacerLarge
import app.ui.spacing.SpacerMedium
import app.ui.spacing.SpacerSmall
import app.ui.spacing.cardContentPadding
import app.ui.style.Dimens
import app.ui.style.LocalThemeVariant
import app.ui.style.ScreenStyle
import app.ui.style.ThemeVariant
import app.ui.theme.appColors
import app.ui.theme.appShapes
import app.ui.theme.appTypography
import app.upsell.UpsellPlacement
import app.upsell.UpsellScreen
import app.upsell.combinedPadding
import coil3.compose.AsyncImage
import coil3.memory.MemoryCache
import coil3.request.ImageRequest

/**
 * Composable lambda bodies shared by one class; [kind] selects the body.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda(
    val kind: Int,
    val callback: Any?,
    val state: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Secondary constructor that takes state before a typed callback and swaps them into the
     * primary order, so ComposeLambda(k, s, f) stores f as callback and s as state.
     */
    constructor(kind: Int, state: Any?, callback: Function1<*, *>) : this(kind, callback as Any?, state)

    /**
     * p1 is the receiver passed on to render, p2 must be a Composer and p3 any Number holding the
     * changed flags; other types throw ClassCastException. A fresh wrapper lambda is built on
     * every call, and it only forwards to render.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The wrapper is needed because render is a composable member function; casting this
        // lambda to a three-argument function lets invoke feed it the caller's composer and flags
        // directly.
        val content: @Composable (Any?) -> Any? = { receiver -> render(receiver) }
        // a composable lambda compiles to a function taking the composer and the changed flags
        return (content as Function3<Any?, Composer, Int, Any?>).invoke(p1, p2 as Composer, (p3 as Number).toInt())
    }

    /**
     * Chooses the body by kind and casts the receiver where that body needs one: LazyItemScope,
     * BoxWithConstraintsScope, ColumnScope, RowScope, MarkdownScope, SettingsContainerScope,
     * PaddingValues, or a Number that becomes an Int index.
     */
    @Composable
    private fun render(receiver: Any?): Any? = when (kind) {
        // Kinds 0 to 28 each map to one body below.
        0 -> renderBuiltContent()
        1 -> renderTaskCard()
        2 -> renderSuggestions()
        3 -> renderAttachmentItem(receiver as LazyItemScope)
        4 -> renderLabel()
        5 -> renderIllustration(receiver as BoxWithConstraintsScope)
        6 -> pressModifier()
        7 -> renderMenuItems(receiver as ColumnScope)
        8 -> renderTabContent()
        9 -> renderBanner()
        10 -> renderTaskEditorSheet()
        11 -> renderChildStack(receiver as PaddingValues)
        12 -> renderSearchHeader()
        13 -> renderListFooter()
        14 -> magnifierModifier()
        15 -> renderEditorSheet()
        16 -> renderPrivacySettings(receiver as PaddingValues)
        17 -> renderBlockQuote()
        18 -> renderItemsScreen(receiver as PaddingValues)
        19 -> renderSheetActions()
        20 -> renderItemsFooter()
        21 -> renderThemeSettingsRow(receiver as RowScope)
        22 -> renderWithStyle(receiver as MarkdownScope)
        23 -> renderLabelText((receiver as Number).toInt())
        24 -> renderShareLinks(receiver as PaddingValues)
        25 -> renderShareLinkAction()
        26 -> renderShareLinksFooter()
        27 -> renderProfileContent(receiver as PaddingValues)
        28 -> renderSettingsContainer(receiver as SettingsContainerScope)
        else -> renderUpsell(receiver as PaddingValues)
    }

    /**
     * Resolves colors in a fixed order of precedence: a palette provided through LocalColorPalette
     * wins outright. Otherwise the factory builds one for the provided theme variant, or for a
     * variant picked from inspection mode and the system dark setting.
     */
    @Composable
    private fun currentPalette(): ColorPalette {
        val provided = LocalColorPalette.current
        // Returning early here means the factory and the theme variant are not read at all when a
        // palette is already provided.
        if (provided != null) return provided
        val factory = LocalColorPaletteFactory.current
        // Inspection mode is checked before the system dark setting, so previews always get
        // STANDARD even when the host is in dark mode; outside previews dark mode gives
        // LIGHTS_OUT.
        val variant = LocalThemeVariant.current ?: when {
            LocalInspectionMode.current -> ThemeVariant.STANDARD
            isSystemInDarkTheme() -> ThemeVariant.LIGHTS_OUT
            else -> ThemeVariant.STANDARD
        }
        return factory.paletteFor(variant)
    }

    /**
     * callback fills a ContentBuilder and state supplies the ContentConfig that the builder
     * renders with.
     */
    @Composable
    private fun renderBuiltContent(): Any? {
        // the builder is kept across recompositions and refilled each time
        val builder = remember { ContentBuilder() }
        // Clearing before the callback runs keeps items from the previous composition from piling
        // up; without it each recomposition would append a second copy of every item.
        builder.items.clear()
        (callback as (ContentBuilder) -> Unit).invoke(builder)
        builder.Content(state as ContentConfig)
        return Unit
    }

    /**
     * Shows a Task (from callback) as a card: a one-line title, a recurrence row, the prompt, and
     * a button whose click runs the lambda held in state.
     */
    @Composable
    private fun renderTaskCard(): Any? {
        val task = callback as Task
        Column(modifier = Modifier.fillMaxWidth().cardContentPadding()) {
            // A long title is cut to one line with an ellipsis, so the card height does not grow
            // with the title.
            Text(
                text = task.title,
                modifier = Modifier.fillMaxWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().cardTitle
            )
            SpacerSmall()
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Dimens.iconSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The same recurrence label serves as the icon's content description and as the
                // visible text beside it.
                AppIcon(
                    TaskIcons.Recurrence,
                    recurrenceLabel(task.recurrence),
                    Modifier.size(18.dp),
                    appColors().iconPrimary
                )
                // weight(1f) lets the label take whatever width the 18 dp icon and the spacing
                // leave in the row.
                Text(text = recurrenceLabel(task.recurrence), modifier = Modifier.weight(1f))
            }
            SpacerSmall()
            Text(
                text = task.prompt,
                modifier = Modifier.fillMaxWidth(),
                color = appColors().textSecondary,
                style = appTypography().cardBody
            )
            SpacerMedium()
            // Aligned to the end of the column, so the button sits at the trailing edge while the
            // text above fills the width.
            AppButton(
                modifier = Modifier.align(Alignment.End),
                text = stringResource(2131821023),
                style = FilledButtonStyle.Medium,
                onClick = state as () -> Unit
            )
        }
        return Unit
    }

    /**
     * Lists each Suggestion from the state set in a column with 8 dp gaps; tapping one calls the
     * callback with that suggestion.
     */
    @Composable
    private fun renderSuggestions(): Any? {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Iteration follows the set's own order, so the on-screen order is whatever order the
            // given Set yields; an empty set draws an empty column.
            for (suggestion in state as Set<Suggestion>) {
                val onSelect = callback as (Suggestion) -> Unit
                // Each item gets its own lambda that captures its suggestion, so the shared
                // callback always learns which entry was tapped.
                SuggestionItem(suggestion, { onSelect(suggestion) }, null)
            }
        }
        return Unit
    }

    /**
     * Draws one attachment thumbnail inside a lazy list item: a cropped 120 dp image plus a close
     * button in the top end corner that calls the callback with this attachment.
     */
    @Composable
    private fun renderAttachmentItem(scope: LazyItemScope): Any? {
        val attachment = state as Attachment
        // animateItem comes from LazyItemScope, which is why the modifier is built inside
        // with(scope); it animates the thumbnail when items are added, removed or moved.
        Box(modifier = with(scope) { Modifier.clip(ThumbnailShape).size(120.dp).animateItem() }) {
            // cache key of the last loaded image, used as placeholder on reload
            val cachedKey = remember { mutableStateOf<String?>(null) }
            // A new request is built on each composition from the attachment source and the most
            // recently stored cache key.
            val request = ImageRequest.Builder(coil3.compose.LocalPlatformContext.current)
                .data(attachment.source)
                .placeholderMemoryCacheKey(cachedKey.value?.let { MemoryCache.Key(it) })
                .build()
            // A very faint tint of the secondary text color (5 percent alpha) fills both the box
            // background and the placeholder, so an empty or loading slot still reads as a tile.
            val placeholderColor = appColors().textSecondary.copy(alpha = 0.05f)
            // onSuccess writes the loaded image's memory cache key into cachedKey; that state
            // change recomposes the item, and the rebuilt request then uses the key as its
            // placeholder.
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = Modifier.matchParentSize().background(placeholderColor, RectangleShape),
                placeholder = ColorPainter(placeholderColor),
                onSuccess = { cachedKey.value = it.result.memoryCacheKey?.key },
                contentScale = ContentScale.Crop
            )
            val onRemove = callback as (Attachment) -> Unit
            // The close control is drawn after the image inside the same Box, so it paints on top
            // of the thumbnail. Its modifiers run in order: 4 dp outer inset, 32 dp size,
            // background and border, 8 dp inner padding, then the click area.
            AppIcon(
                AppIcons.Close,
                "dismiss",
                Modifier
                    .padding(4.dp)
                    .size(32.dp)
                    .background(appColors().surfaceOverlay.copy(alpha = 0.8f), appShapes().rounded)
                    .border(1.dp, appColors().outline, appShapes().rounded)
                    .padding(8.dp)
                    .clickable(onClick = { onRemove(attachment) })
                    .align(Alignment.TopEnd)
            )
        }
        return Unit
    }

    /**
     * Shows an optional icon (callback may be null) followed by the state string, cut to one line.
     */
    @Composable
    private fun renderLabel(): Any? {
        val icon = callback as AppIconAsset?
        if (icon != null) {
            // fillMaxHeight matches the icon to the row height chosen by the text next to it.
            AppIcon(icon, null, Modifier.fillMaxHeight().testTag("label-icon"))
        }
        Text(text = state as String, maxLines = 1)
        return Unit
    }

    /**
     * Draws a tinted illustration as a square as wide as the box, with a horizontal lazy row
     * pinned to the bottom whose padding comes from callback.
     */
    @Composable
    private fun renderIllustration(scope: BoxWithConstraintsScope): Any? {
        with(scope) {
            // Converts the maximum width in pixels to dp and uses it for both sides, so the image
            // stays square; for example, 1080 px at density 3 gives a 360 dp image.
            val illustrationSize = with(LocalDensity.current) { constraints.maxWidth.toDp() }
            // Lighten blending with the palette's illustration tint keeps, per channel, the
            // lighter of image and tint.
            Image(
                painter = painterResource(2131230816),
                contentDescription = null,
                modifier = Modifier.size(illustrationSize).align(Alignment.TopCenter),
                colorFilter = ColorFilter.tint(currentPalette().illustrationTint, BlendMode.Lighten)
            )
            // state must be a MutableState; it is passed to StateLambda to build the row items.
            val items = state as MutableState<*>
            LazyRow(
                modifier = Modifier.align(Alignment.BottomCenter),
                contentPadding = callback as PaddingValues,
                horizontalArrangement = Arrangement.spacedBy(24.dp),
                content = remember(items) { StateLambda(items, 6) } as LazyListScope.() -> Unit
            )
        }
        return Unit
    }

    /**
     * Builds a pointer-input modifier for an InteractionTarget held in state. It shares one
     * pressed holder between the gesture handler and the cleanup effect, and callback is the event
     * function.
     */
    @Composable
    private fun pressModifier(): Modifier {
        val scope = rememberCoroutineScope()
        // pressed is created once and shared by PressCleanup and PressGestureHandler, so both work
        // on the same value.
        val pressed = remember { mutableStateOf<Any?>(null) }
        // rememberUpdatedState lets the remembered handler read the newest callback without being
        // rebuilt when only the callback changes.
        val onEvent = rememberUpdatedState(callback as Function1<*, *>)
        val target = state as InteractionTarget
        // Keyed on target: when the target changes or this leaves composition, the cleanup from
        // the old effect runs before a new one starts.
        DisposableEffect(
            target,
            remember(target) { PressCleanup(12, pressed, target) } as DisposableEffectScope.() -> DisposableEffectResult
        )
        // Keyed on target, so the pointer input block restarts for a new target; the handler is
        // remembered on scope, target and the updated-state holder.
        return Modifier.pointerInput(
            target,
            remember(scope, target, onEvent) { PressGestureHandler(scope, pressed, target, onEvent) }
        )
    }

    /**
     * Emits overflow menu entries into the menu's ColumnScope from the MenuActions in callback,
     * together with a dismiss action tied to the expanded state held in state.
     */
    @Composable
    private fun renderMenuItems(scope: ColumnScope): Any? {
        val expanded = state as MutableState<*>
        // Remembered with no key, so the dismiss action built on first composition, and the state
        // object it captured, is kept for this call site.
        val onDismiss = remember { MenuDismiss(expanded, 5) }
        OverflowMenu.Items(scope, callback as MenuActions, onDismiss)
        return Unit
    }

    /**
     * Centers the composable from callback inside a box of the standard tab icon size and passes
     * state to it.
     */
    @Composable
    private fun renderTabContent(): Any? {
        Box(
            modifier = Modifier.size(TabDefaults.IconSize),
            contentAlignment = Alignment.Center
        ) {
            (callback as @Composable (Any?) -> Unit).invoke(state)
        }
        return Unit
    }

    /**
     * Shows a banner row: icon, a title drawn inside a markdown box with underlined
     * secondary-colored links, and a close button that runs BoundCall on the BannerComponent held
     * in callback.
     */
    @Composable
    private fun renderBanner(): Any? {
        Box(modifier = Modifier.padding(vertical = 8.dp)) {
            Row {
                AppIcon(
                    AppIcons.Banner,
                    null,
                    Modifier.padding(horizontal = 12.dp, vertical = 8.dp).size(24.dp)
                )
                val fallbackTitle = stringResource(2131821048)
                // A null or blank title falls back to the string resource, so "  " and null both
                // show the fallback, while "Hi" shows as is.
                val title = (state as State<BannerState>).value.title
                    ?.let { if (it.isBlank()) fallbackTitle else it }
                    ?: fallbackTitle
                val linkSpan = SpanStyle(
                    color = currentPalette().secondaryText,
                    fontWeight = FontWeight.Medium,
                    textDecoration = TextDecoration.Underline
                )
                val style = MarkdownStyle(
                    linkStyle = MarkdownLinkStyle(textLinkStyles = TextLinkStyles(style = linkSpan))
                )
                // weight(1f) gives the title all width left over by the two icons, so a long title
                // wraps instead of pushing the close button away.
                MarkdownBox(
                    modifier = Modifier.weight(1f).padding(vertical = 8.dp),
                    style = style,
                    content = { Text(title) }
                )
                val banner = callback as BannerComponent
                // clip comes before clickable, so the press ripple is clipped to the large shape;
                // the 8 dp padding after it widens the touch area around the 20 dp icon.
                AppIcon(
                    AppIcons.Close,
                    stringResource(2131820764),
                    Modifier
                        .padding(horizontal = 6.dp)
                        .clip(MaterialTheme.shapes.large)
                        .clickable(onClick = remember(banner) { BoundCall(16, banner) })
                        .padding(8.dp)
                        .size(20.dp)
                )
            }
        }
        return Unit
    }

    /**
     * Builds the task create/edit sheet: a header with dismiss and save, then a scrolling form of
     * title, recurrence type, recurrence details, prompt and two notification switches. Every
     * input reports to the TaskUpsertComponent through method references.
     */
    @Composable
    private fun renderTaskEditorSheet(): Any? {
        val component = callback as TaskUpsertComponent
        // Fields are read through uiState.value inside the layout, so any state change recomposes
        // the parts that read it.
        val uiState = state as State<TaskUpsertState>
        Column(modifier = Modifier.fillMaxWidth()) {
            // The save button's enabled flag comes straight from isSaveEnabled in the state.
            TaskEditorHeader(
                uiState.value.isSaveEnabled,
                component::onDismissRequest,
                component::onSaveClick,
                Modifier.fillMaxWidth()
            )
            SpacerSmall()
            // Only the form below the header scrolls; the header stays fixed at the top.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 8.dp)
            ) {
                SpacerSmall()
                Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
                    AppTextField(
                        value = uiState.value.title,
                        onValueChange = component::onTitleChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = TaskUpsertTexts.titleLabel,
                        placeholder = TaskUpsertTexts.titlePlaceholder,
                        maxLines = 1
                    )
                    SpacerMedium()
                    RecurrenceTypePicker(
                        uiState.value.recurrence,
                        component::onRecurrenceTypeChange,
                        Modifier.fillMaxWidth()
                    )
                    SpacerMedium()
                    RecurrenceEditor(
                        uiState.value.recurrence,
                        component::onRecurrenceChange,
                        Modifier.fillMaxWidth()
                    )
                    SpacerMedium()
                    // Set to at least 148 dp tall and up to 5 lines, so the prompt box keeps room
                    // even when empty.
                    AppTextField(
                        value = uiState.value.prompt,
                        onValueChange = component::onPromptChange,
                        modifier = Modifier.fillMaxWidth().sizeIn(minHeight = 148.dp),
                        label = TaskUpsertTexts.promptLabel,
                        placeholder = TaskUpsertTexts.promptPlaceholder,
                        maxLines = 5,
                        minLines = 1
                    )
                    SpacerMedium()
                }
                // The switches sit outside the 16 dp padded column, so they span the full sheet
                // width.
                SwitchRow(
                    title = stringResource(2131821037),
                    modifier = Modifier.fillMaxWidth(),
                    checked = uiState.value.notifications.push,
                    onCheckedChange = component::onPushNotificationsSettingChange
                )
                SwitchRow(
                    title = stringResource(2131821034),
                    modifier = Modifier.fillMaxWidth(),
                    checked = uiState.value.notifications.email,
                    onCheckedChange = component::onEmailNotificationsSettingChange
                )
            }
        }
        return Unit
    }

    /**
     * Hosts the root component's child stack with a fade stack transition. The receiver padding
     * and the ScreenStyle from state are passed to each child through ChildContent.
     */
    @Composable
    private fun renderChildStack(padding: PaddingValues): Any? {
        val component = callback as RootComponent
        // IME insets padding shrinks the host while the keyboard is open, so children are laid out
        // above it.
        ChildStackHost(
            component.childStack,
            Modifier.windowInsetsPadding(WindowInsets.ime).fillMaxSize(),
            stackTransition(fadeTransition()),
            ChildContent(2, state as ScreenStyle, padding)
        )
        return Unit
    }

    /**
     * Places a search header above a full-width divider; the query text comes from SearchState and
     * edits are forwarded to the ListEvent callback.
     */
    @Composable
    private fun renderSearchHeader(): Any? {
        Column {
            val onEvent = callback as (ListEvent) -> Unit
            SearchHeader(
                modifier = Modifier.fillMaxWidth(),
                onQueryChange = remember(onEvent) { EventForwarder(onEvent, 9) },
                query = (state as SearchState).query
            )
            SectionDivider(Modifier.fillMaxWidth())
        }
        return Unit
    }

    /**
     * Shows the list's loading footer and requests the next page through the callback.
     */
    @Composable
    private fun renderListFooter(): Any? {
        ListLoadingFooter(Modifier.fillMaxWidth())
        // Only the size of the state collection matters here; it keys the effect below.
        val count = (state as Collection<*>).size
        val onEvent = callback as (ListEvent) -> Unit
        // asks for the next page whenever the number of loaded items changes
        LaunchedEffect(count) { onEvent(ListEvent.LoadMore) }
        return Unit
    }

    /**
     * Animates an Offset toward a target read from the lambda in state, then hands the callback a
     * lambda that reads the animated value and returns the Modifier the callback builds from it.
     */
    @Composable
    private fun magnifierModifier(): Modifier {
        // derivedStateOf tracks the snapshot reads inside the lambda, so target changes whenever
        // the state it reads changes. It is remembered without a key, so the lambda given on first
        // composition stays in use.
        val target = remember { derivedStateOf(state as () -> Offset) }
        val animatable = remember {
            // Starts at the current target, so there is no animation on first show.
            Animatable(target.value, SafeOffsetConverter, OffsetVisibilityThreshold)
        }
        // The collector runs for the lifetime of this composition and calls animateTo for each
        // emitted target in turn, waiting for each animation to return before taking the next
        // value.
        LaunchedEffect(Unit) {
            snapshotFlow { target.value }.collect { animatable.animateTo(it) }
        }
        val animatedValue = animatable.asState()
        // The callback receives a reader of the animated state rather than a value, so reads
        // happen where the modifier uses them.
        return (callback as (() -> Offset) -> Modifier).invoke { animatedValue.value }
    }

    /**
     * Shows the editor header with a save action, then content chosen by the load state: the
     * editor for Loaded, a loading indicator for Loading, and a centered error text for Failed.
     */
    @Composable
    private fun renderEditorSheet(): Any? {
        Column {
            val component = callback as EditorComponent
            EditorHeader(null, component::onSaveClicked)
            // The Loaded payload is cast to EditorData; a payload of any other type throws
            // ClassCastException.
            when (val loadState = (state as State<LoadState>).value) {
                is LoadState.Loaded -> EditorContent(
                    loadState.data as EditorData,
                    component,
                    Modifier.fillMaxWidth()
                )
                is LoadState.Loading -> LoadingIndicator(Modifier.fillMaxWidth())
                is LoadState.Failed -> Text(
                    text = stringResource(2131821666),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 24.dp),
                    textAlign = TextAlign.Center
                )
            }
        }
        return Unit
    }

    /**
     * Lays out privacy switches and two link rows in a scrolling column inset by the receiver
     * padding; every action goes to the PrivacySettingsComponent held in callback.
     */
    @Composable
    private fun renderPrivacySettings(padding: PaddingValues): Any? {
        Column(
            modifier = Modifier
                .padding(padding)
                .verticalScroll(rememberScrollState())
        ) {
            val uiState = state as State<PrivacySettingsState>
            val component = callback as PrivacySettingsComponent
            // The first switch is shown only while isFirstOptionVisible is true; the other two are
            // always shown.
            if (uiState.value.isFirstOptionVisible) {
                // Each handler is remembered per component together with a fixed index (0, 1, 2
                // for the switches, 4 and 5 for the links), which tells ToggleChange and
                // SettingsAction which action to run.
                SwitchRow(
                    title = stringResource(2131820787),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = stringResource(2131820786),
                    checked = uiState.value.options.first,
                    onCheckedChange = remember(component) { ToggleChange(component, 0) }
                )
            }
            SwitchRow(
                title = stringResource(2131820785),
                modifier = Modifier.fillMaxWidth(),
                subtitle = stringResource(2131820784),
                checked = uiState.value.options.second,
                onCheckedChange = remember(component) { ToggleChange(component, 1) }
            )
            SwitchRow(
                title = stringResource(2131820789),
                modifier = Modifier.fillMaxWidth(),
                subtitle = stringResource(2131820788),
                checked = uiState.value.options.third,
                onCheckedChange = remember(component) { ToggleChange(component, 2) }
            )
            // clickable comes before padding, so the whole padded row, not just its text, responds
            // to taps.
            SettingsLinkRow(
                SettingsLinkLabels.first,
                Modifier
                    .clickable(onClick = remember(component) { SettingsAction(component, 4) })
                    .padding(16.dp)
            )
            SettingsLinkRow(
                SettingsLinkLabels.second,
                Modifier
                    .clickable(onClick = remember(component) { SettingsAction(component, 5) })
                    .padding(16.dp)
            )
        }
        return Unit
    }

    /**
     * Passes the MarkdownNode in state to the composable callback and draws nothing else.
     */
    @Composable
    private fun renderBlockQuote(): Any? {
        (callback as @Composable (MarkdownNode) -> Unit).invoke(state as MarkdownNode)
        return Unit
    }

    /**
     * Shows the items screen: a centered box with an error message, a spinner or the loaded list,
     * then the action sheet and dialog states drawn after the box.
     */
    @Composable
    private fun renderItemsScreen(padding: PaddingValues): Any? {
        val screen = state as ItemsScreenState
        val onEvent = callback as (ItemsEvent) -> Unit
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding)
                .padding(vertical = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // Error and Loading are compared as single objects, while Loaded is matched by type so
            // its items and isLoadingMore flag can be read.
            when (val content = screen.content) {
                ItemsContent.Error -> ErrorMessage(null)
                ItemsContent.Loading -> CircularProgressIndicator(modifier = Modifier.padding(12.dp))
                is ItemsContent.Loaded -> ItemList(
                    content,
                    onEvent,
                    content.isLoadingMore,
                    remember(onEvent) { EventTrigger(onEvent, 15) },
                    null
                )
            }
        }
        // These are composed on every pass, whatever the content state; each gets its own state
        // slice and the shared event callback.
        ItemActionsSheet(screen.sheet, onEvent)
        ItemDialog(screen.dialog, onEvent)
        return Unit
    }

    /**
     * Shows the primary and secondary sheet actions for one ItemSheetState and ends with a large
     * spacer.
     */
    @Composable
    private fun renderSheetActions(): Any? {
        val onEvent = callback as (ItemsEvent) -> Unit
        val sheet = state as ItemSheetState
        PrimarySheetAction(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onEvent, sheet) { SheetAction(onEvent, sheet, 0) }
        )
        SecondarySheetAction(
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(onEvent, sheet) { SheetAction(onEvent, sheet, 1) }
        )
        SpacerLarge()
        return Unit
    }

    /**
     * Shows the list footer and calls the load-more callback whenever the loaded item count
     * changes.
     */
    @Composable
    private fun renderItemsFooter(): Any? {
        ListFooter(Modifier.fillMaxWidth())
        val loadMore = rememberUpdatedState(callback as () -> Unit)
        // Keyed on item count: it runs on first composition and again when, say, 20 items become
        // 40, but not on recompositions with the same count. rememberUpdatedState makes each run
        // call the newest callback.
        LaunchedEffect((state as ItemsContent.Loaded).items.size) { loadMore.value() }
        return Unit
    }

    /**
     * Puts a theme picker in the row for the current ThemeVariant from state; choices go through a
     * ThemeSelection remembered per view model.
     */
    @Composable
    private fun renderThemeSettingsRow(scope: RowScope): Any? {
        val viewModel = callback as AppearanceViewModel
        scope.ThemePicker(
            remember(viewModel) { ThemeSelection(viewModel, 3) },
            state as ThemeVariant
        )
        return Unit
    }

    /**
     * Lays the markdown children out in a column that uses callback as its modifier and spaces
     * children by the block spacing of the resolved style.
     */
    @Composable
    private fun renderWithStyle(scope: MarkdownScope): Any? {
        val style = resolveStyle(currentStyle(scope))
        val density = LocalDensity.current
        // blockSpacing must be set in the resolved style; a null value throws NullPointerException
        // here.
        val spacing = style.blockSpacing!!
        // The spacing is converted to dp with the current density before being used as the column
        // gap.
        Column(
            modifier = callback as Modifier,
            verticalArrangement = Arrangement.spacedBy(with(density) { spacing.toDp() })
        ) {
            (state as @Composable (MarkdownScope) -> Unit).invoke(scope)
        }
        return Unit
    }

    /**
     * Renders one label from the state array as markdown text, picking it by the index receiver
     * wrapped around the array length.
     */
    @Composable
    private fun renderLabelText(index: Int): Any? {
        val labels = state as Array<String>
        // With three labels, index 4 gives 4 % 3 = 1, so labels[1] is shown. An empty array makes
        // the modulo throw ArithmeticException, and a negative index gives a negative remainder
        // and an out-of-bounds read.
        MarkdownText(callback as MarkdownScope, labels[index % labels.size], null, null, 0, false, 0)
        return Unit
    }

    /**
     * Shows share links inside the receiver padding: an error message, a placeholder while
     * loading, or the loaded list wired to the ShareLinksComponent for paging, opening and
     * deleting.
     */
    @Composable
    private fun renderShareLinks(padding: PaddingValues): Any? {
        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            when (val content = (state as State<ShareLinksState>).value.content) {
                ShareLinksContent.Error -> ErrorMessage(null)
                ShareLinksContent.Loading -> ShareLinksPlaceholder()
                is ShareLinksContent.Loaded -> {
                    val component = callback as ShareLinksComponent
                    ShareLinkList(
                        content,
                        content.isLoadingMore,
                        component::loadMore,
                        component::onItemClicked,
                        component::deleteShareLinkClicked,
                        null
                    )
                }
            }
        }
        return Unit
    }

    /**
     * Shows a small progress spinner in place of the action button while the link is being
     * deleted; otherwise a text button sends a ShareLinkAction built with index 1.
     */
    @Composable
    private fun renderShareLinkAction(): Any? {
        val link = state as ShareLinkItem
        if (link.isDeleting) {
            val palette = currentPalette()
            CircularProgressIndicator(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp).size(24.dp),
                color = palette.loadingIndicator,
                strokeWidth = 2.dp
            )
        } else {
            val onEvent = callback as (ShareLinksEvent) -> Unit
            AppButton(
                text = stringResource(2131820996),
                style = TextButtonStyle.Medium,
                onClick = remember(onEvent, link) { ShareLinkAction(onEvent, link, 1) }
            )
        }
        return Unit
    }

    /**
     * Shows the share links footer and calls the load-more callback when the loaded item count
     * changes; the same keyed-effect rule as the items footer applies.
     */
    @Composable
    private fun renderShareLinksFooter(): Any? {
        ShareLinksFooter(Modifier.fillMaxWidth())
        val loadMore = rememberUpdatedState(callback as () -> Unit)
        LaunchedEffect((state as ShareLinksContent.Loaded).items.size) { loadMore.value() }
        return Unit
    }

    /**
     * Shows the profile screen for the current UserProfileState inside the receiver padding and
     * forwards events to the component's sendEvent.
     */
    @Composable
    private fun renderProfileContent(padding: PaddingValues): Any? {
        val component = callback as DefaultUserProfileComponent
        // EventEffect is given the component's events on every composition, alongside the content.
        EventEffect(component.events)
        ProfileContent(
            (state as State<UserProfileState>).value.profile,
            padding,
            component::sendEvent,
            null
        )
        return Unit
    }

    /**
     * Fills the settings container with an avatar, the name fields and the profile settings,
     * separated by fixed 32, 48 and 32 dp spacers.
     */
    @Composable
    private fun renderSettingsContainer(scope: SettingsContainerScope): Any? {
        Spacer(modifier = Modifier.height(32.dp))
        val profile = state as UserProfile
        ProfileAvatar(profile.avatar, null)
        Spacer(modifier = Modifier.height(48.dp))
        val onEvent = callback as (ProfileEvent) -> Unit
        // Missing name or username are passed as empty text, so the fields never receive null.
        scope.ProfileNameFields(profile.name ?: "", profile.username ?: "", onEvent)
        Spacer(modifier = Modifier.height(32.dp))
        scope.ProfileSettings(profile.settings, onEvent)
        return Unit
    }

    /**
     * Shows the upsell screen with the callback as its action; its padding merges the receiver
     * padding with the extra PaddingValues held in state.
     */
    @Composable
    private fun renderUpsell(padding: PaddingValues): Any? {
        UpsellScreen(
            UpsellPlacement.Upsell,
            callback as () -> Unit,
            Modifier.padding(combinedPadding(padding, state as PaddingValues))
        )
        return Unit
    }
}
