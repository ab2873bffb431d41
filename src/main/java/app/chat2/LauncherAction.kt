package app.chat2

import launcher.ResultLauncher

/** Opens a picker through [launcher]: kind 0 the photo picker (PickFileAction), any other the document picker (PickDocumentAction). */
class LauncherAction(val launcher: ResultLauncher, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) PickFileAction(launcher, 0).invoke() else PickDocumentAction(launcher, 1).invoke()
    }
}
