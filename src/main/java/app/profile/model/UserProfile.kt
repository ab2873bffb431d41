package app.profile.model

/** Whether the profile can be found by others. */
data class ProfileOptions(val showInSearch: Boolean = true)

/** The user's profile: [avatar] is its picture's URL, null without one; [birthDate] is null until the user gives it. */
data class UserProfile(
    val avatar: String? = null, val name: String? = null, val username: String? = null, val settings: ProfileOptions = ProfileOptions(),
    val birthDate: dates.LocalDate? = null,
)
