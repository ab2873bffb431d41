package F

import app.customize.CustomizeEvent
import logging.LogLevel
import logging.LogRegistry

/** A merged suspend lambda: kind 18 handles an event of the Customize sheet; a failed save is logged as an error. */
class P_2(val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        if (event == CustomizeEvent.SAVE_FAILED) {
            LogRegistry.loggers.values.filter { it.level <= LogLevel.Error }.forEach { it.log("CustomizeSheet", "Saving the customization failed", null) }
        }
    }
}
