package app.camera

/** Which camera a preview shows, by name. */
data class CameraConfig(val name: String)
