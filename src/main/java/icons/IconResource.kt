package icons

/** An icon of the app's drawables, by resource id (app.icons.IconSpec, the name the Java screens construct). */
typealias IconResource = app.icons.IconSpec
