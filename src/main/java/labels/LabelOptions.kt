package labels

/** Whether a styled text wraps at the end of its line. */
class LabelOptions(val softWrap: Boolean)
