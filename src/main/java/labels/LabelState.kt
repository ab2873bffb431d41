package labels

/** What a label chip does when tapped. */
class LabelState(val onClick: () -> Unit)
