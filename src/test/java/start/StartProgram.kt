package start

import ai.x.grok.GrokApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The program's start (README): Robolectric creates GrokApplication from the manifest and runs onCreate. */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        println("Started ${app.javaClass.name}; object graph: ${app.serviceLocator}")
    }
}
