package exportresults

/** How an export ended: the message for the user, if any. */
data class ExportResult(val message: String?)

/** An event of the export result screen. */
interface ResultEvent
