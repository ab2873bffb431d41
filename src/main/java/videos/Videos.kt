package videos

/** Other names of the upgrade state (upgrade.UpgradeState) and the video generation error type. */
typealias UpsellVariant = upgrade.UpgradeState

typealias VideoErrorType = video.VideoGenerationErrorType
