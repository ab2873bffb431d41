// Stand-in for the dialog's confirm icon (see icons/CheckIcons.kt) under an invented name.
package dialogicons

object DialogIcons {
    val Confirm = icons.PickerIcons.Confirm
}
