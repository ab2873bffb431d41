package font

/** Holds the app's font family; theme.Fonts reads it from the companion. */
class FontFamilyHolder {
    companion object
}
