package sheet

/** The pages of the chat's sheet, under the name the chat content uses. */
typealias SheetPage = tabs.Tab
