package navigation

import kotlinx.serialization.Serializable
import prompt.PromptInput

/** The screens of the root's stack (RootChild), saved with it. */
@Serializable
sealed class Screen

@Serializable
data class HomeScreen(
    val id: String? = null,
    val item: ItemTarget? = null,
    val group: GroupTarget? = null,
    val section: SectionTarget? = null,
) : Screen()

@Serializable
data class PromptScreen(val input: PromptInput) : Screen()

/** A screen entered from outside, with where it came from. */
@Serializable
data class EntryScreen(val source: String) : Screen()

/** Shown when the launch feature is off. */
@Serializable
data object FallbackScreen : Screen()

/** A page outside the app, shown in its own screen. */
@Serializable
data class ExternalScreen(val url: String) : Screen()

/** The sign-in screen, with what the auth server's redirect or a link gave it. */
@Serializable
data class LoginScreen(val authCode: String? = null, val authState: String? = null, val loginHint: String? = null) : Screen()

/** The SuperGrok upgrade screen; [source] names the place that opened it. */
@Serializable
data class UpgradeScreen(val source: String) : Screen()

/** The recently deleted conversations, opened from the history settings. */
@Serializable
data object RecentlyDeletedScreen : Screen()

/** The scheduled tasks: their list, and the sheet of a new or picked task. */
@Serializable
data object TasksScreen : Screen()

/** The scheduled-task sheet: a new task, or the stored one [taskId] names. */
@Serializable
data class TaskEditorScreen(val taskId: String? = null) : Screen()

/** The privacy settings. */
@Serializable
data object PrivacySettingsScreen : Screen()

/** The user's profile. */
@Serializable
data object ProfileScreen : Screen()

/** The appearance settings: the theme mode. */
@Serializable
data object AppearanceScreen : Screen()

/** The settings: a row for each settings screen, opened from the home screen's top bar menu. */
@Serializable
data object SettingsScreen : Screen()

/** The links to the user's shared conversations, from the history settings. */
@Serializable
data object SharedLinksScreen : Screen()
/** The Customize sheet: the system-prompt presets and the custom instructions. */
@Serializable
data object CustomizeScreen : Screen()

/** The image feed, seeded by [seedConfig]. */
@Serializable
data class ImageFeedScreen(val seedConfig: app.imagefeed.seed.SeedConfig = app.imagefeed.seed.SeedConfig()) : Screen()

/** The gallery of the media the user liked. */
@Serializable
data object LikedMediaScreen : Screen()

/** The camera roll gate, before a photo of the device is used. */
@Serializable
data object CameraRollGateScreen : Screen()

/** The history: the user's conversations, opened from a conversation. */
@Serializable
data object HistoryScreen : Screen()
