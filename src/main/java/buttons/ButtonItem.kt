package buttons

/** A card's extra button: its word and what it runs. */
class ButtonItem(val text: String, val onClick: actions.ClickAction)
