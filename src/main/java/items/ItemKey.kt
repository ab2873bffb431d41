package items

/** The items a row of the rich text shows, one entry each (app.ui.SwitchLambda kind 27). */
typealias ItemKey = List<*>
