package app.download

/** Where a download is. */
sealed interface DownloadState

data object Downloading : DownloadState

/** Saved as [path]. */
data class Downloaded(val path: String) : DownloadState
