/*
 * Starts the app under Robolectric and prints the navigation stacks its launcher Activity built.
 * It then draws that Activity's Compose content into a PNG. render lets the main looper run
 * pending work, builds a scene whose coroutines use the main looper, and renders a first frame. It
 * then runs the looper again so work posted by that frame can finish. Only the second frame is
 * encoded and written.
 */
package start

import ai.x.grok.GrokApplication
import ai.x.grok.main.GrokActivity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import testing.mainLooperScene
import testing.renderFrame

/**
 * The program's start (README): Robolectric creates GrokApplication from the manifest, then the launcher Activity
 * (with the link in the system property start.link, if any), and what its screen shows is written to
 * target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {
    @Test
    fun start() {
        // This throws ClassCastException if the manifest names a different application class.
        val app = RuntimeEnvironment.getApplication() as GrokApplication
        println("Started ${app.javaClass.name}; object graph: ${app.serviceLocator}")
        val intent = Intent(app, GrokActivity::class.java)
        // When the property is unset, the intent carries no data, so the launch link comes only
        // from whatever the Activity does without one.
        System.getProperty("start.link")?.let { intent.data = Uri.parse(it) }
        // setup() moves the Activity through create, start and resume before get() returns it.
        val activity = Robolectric.buildActivity(GrokActivity::class.java, intent).setup().get()
        val child = activity.root.childStack.value.active.instance
        println("Root stack: ${activity.root.childStack.value.items.map { it.configuration }}; launch link: ${child.link}")
        println("Screens: ${child.stack.value.items.map { it.configuration }}")
        val file = render(activity, File("target/start.png"))
        println("Screen written to ${file.absolutePath}")
    }

    companion object {
        /** Renders what the Activity's content shows into [file] as a PNG. */
        fun render(activity: ComponentActivity, file: File, width: Int = 412, height: Int = 915): File {
            // This runs queued main-looper tasks so the content set during setup is in place
            // before it is read.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val content = activity.content ?: error("The Activity set no content")
            val scene = mainLooperScene(width, height) { content() }
            try {
                scene.renderFrame()
                // Effects and state changes from the first frame run here. Without this step, the
                // captured frame could miss what they show.
                shadowOf(android.os.Looper.getMainLooper()).idle()
                val png = scene.renderFrame().encodeToData(EncodedImageFormat.PNG) ?: error("PNG encoding failed")
                // parentFile is null for a bare file name, in which case no directory is created.
                file.parentFile?.mkdirs()
                file.writeBytes(png.bytes)
            } finally {
                scene.close()
            }
            return file
        }
    }
}
