package user

/** The signed-in user, as the feature-config request carries it. */
data class UserData(val userId: String)

/** What a feature-config fetch sends: the user and the app's version. */
data class FeatureConfigRequest(val userData: UserData, val appVersion: AppVersionInfo)

data class AppVersionInfo(val versionName: String?)
