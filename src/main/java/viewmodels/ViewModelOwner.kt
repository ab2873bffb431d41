package viewmodels

/** Holds the dialog a screen shows, by its name (null: none); ComposeUtils.DialogNavHost draws it. */
class ViewModelOwner(@JvmField var dialog: String? = null)
