package routing

/** Where the conversation screen opens a tool from. */
enum class EntryPoint { Toolbar, Attachment }
