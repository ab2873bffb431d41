package userprofile

/** The user-profile screen's save event; the theme's value factory builds its serializer (index 13). */
data object UserProfileSaveClicked
