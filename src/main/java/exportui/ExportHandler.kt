package exportui

/** Hands an export's result to the screen that owns it; [owner] holds the export's controller. */
class ExportHandler(val owner: Owner) {
    class Owner(val holder: Any?)
}
